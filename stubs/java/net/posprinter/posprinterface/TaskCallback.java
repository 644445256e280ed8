// Stand-in for net.posprinter.posprinterface.TaskCallback of the network printer SDK, which no registry serves.
package net.posprinter.posprinterface;

public interface TaskCallback {
    void OnSucceed();

    void OnFailed();
}
