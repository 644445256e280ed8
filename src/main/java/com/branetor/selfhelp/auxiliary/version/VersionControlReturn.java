/*
 * Response model for the version query. It adds a list of version entries to the common fields of
 * BaseReturnBean, each entry holding a version number and a download address as text.
 */
package com.branetor.selfhelp.auxiliary.version;

import com.branetor.selfhelp.net.model.BaseReturnBean;

import java.util.List;

/**
 * 版本查询返回参数，data的第一条为最新版本
 */
public class VersionControlReturn extends BaseReturnBean {
    /**
     * Null when the response has no data field. Following the class comment, index 0 holds the
     * newest version.
     */
    private List<VersionData> data;

    public List<VersionData> getData() {
        return data;
    }

    public void setData(List<VersionData> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be built on their own without an outer response object.
     */
    public static class VersionData {
        private String VERSION_NO;
        private String DOWNLOAD_URL;

        public String getVERSION_NO() {
            return VERSION_NO;
        }

        public void setVERSION_NO(String VERSION_NO) {
            this.VERSION_NO = VERSION_NO;
        }

        public String getDOWNLOAD_URL() {
            return DOWNLOAD_URL;
        }

        public void setDOWNLOAD_URL(String DOWNLOAD_URL) {
            this.DOWNLOAD_URL = DOWNLOAD_URL;
        }
    }
}
