/*
 * Response model extending BaseReturnBean whose data payload is a single InstructionModel.
 */
package com.branetor.selfhelp.net.model;

public class OperationInstructionResponse extends BaseReturnBean {
    private InstructionModel data;

    public InstructionModel getData() {
        return data;
    }

    public void setData(InstructionModel data) {
        this.data = data;
    }
}
