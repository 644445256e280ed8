// Stand-in for the network printer SDK's data source for IMyBinder.WriteSendData, which no registry serves.
// The app only passes a lambda here, so the name is the stand-in's own.
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}
