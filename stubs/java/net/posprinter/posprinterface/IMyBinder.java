// Stand-in for net.posprinter.posprinterface.IMyBinder of the network printer SDK, which no registry serves.
package net.posprinter.posprinterface;

public interface IMyBinder {
    void ConnectNetPort(String ip, int port, TaskCallback callback);

    void DisconnectCurrentPort(TaskCallback callback);

    void WriteSendData(TaskCallback callback, ProcessData processData);
}
