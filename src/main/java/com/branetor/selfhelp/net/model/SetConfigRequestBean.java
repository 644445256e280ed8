/*
 * Request model pairing a machine number with a list of Content entries, each entry holding two
 * strings, englishValue and parameterValue. Callers build the entries with the two-argument
 * constructor and pass the whole ArrayList to setContent. The list is kept by reference, so
 * changes made to it afterwards show through getContent.
 */
package com.branetor.selfhelp.net.model;

import java.util.ArrayList;

public class SetConfigRequestBean {

    private String machineNo;
    private ArrayList<Content> content;

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public ArrayList<Content> getContent() {
        return content;
    }

    public void setContent(ArrayList<Content> content) {
        this.content = content;
    }

    /**
     * Content is static, so it can be created without an outer SetConfigRequestBean instance. Its
     * constructor takes englishValue first and parameterValue second.
     */
    public static class Content {

        String englishValue;
        String parameterValue;

        public Content(String englishValue, String parameterValue) {
            this.englishValue = englishValue;
            this.parameterValue = parameterValue;
        }

        public String getEnglishValue() {
            return englishValue;
        }

        public void setEnglishValue(String englishValue) {
            this.englishValue = englishValue;
        }

        public String getParameterValue() {
            return parameterValue;
        }

        public void setParameterValue(String parameterValue) {
            this.parameterValue = parameterValue;
        }
    }
}
