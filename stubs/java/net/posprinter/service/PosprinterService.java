// Stand-in for net.posprinter.service.PosprinterService of the network printer SDK, which no registry serves.
// The bound binder connects by TCP to the address the app gives and sends each WriteSendData batch (one ticket)
// there; a sent ticket is also kept as <files dir>/printer/net-*.bin (the bytes) and .txt (the text as printed).
// Work runs on one background thread; callbacks come on the main thread.
package net.posprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PosprinterService extends Service {

    private static final String TAG = "PosprinterService";
    private static final int CONNECT_TIMEOUT = 3000;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IBinder binder = new MyBinder();
    private Socket socket;
    private int ticketNo;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        executor.execute(this::close);
        executor.shutdown();
        super.onDestroy();
    }

    public class MyBinder extends Binder implements IMyBinder {

        @Override
        public void ConnectNetPort(String ip, int port, TaskCallback callback) {
            executor.execute(() -> {
                close();
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
                    socket = s;
                    done(callback, true);
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "connect " + ip + ":" + port + ": " + e);
                    try {
                        s.close();
                    } catch (IOException ignored) {
                    }
                    done(callback, false);
                }
            });
        }

        @Override
        public void DisconnectCurrentPort(TaskCallback callback) {
            executor.execute(() -> done(callback, close()));
        }

        @Override
        public void WriteSendData(TaskCallback callback, ProcessData processData) {
            executor.execute(() -> {
                if (socket == null) {
                    done(callback, false);
                    return;
                }
                List<byte[]> list;
                try {
                    list = processData.processDataBeforeSend();
                } catch (RuntimeException e) {
                    Log.e(TAG, "processDataBeforeSend", e);
                    return;
                }
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                for (byte[] b : list) {
                    data.write(b, 0, b.length);
                }
                try {
                    OutputStream out = socket.getOutputStream();
                    out.write(data.toByteArray());
                    out.flush();
                } catch (IOException e) {
                    Log.e(TAG, "write: " + e);
                    close();
                    done(callback, false);
                    return;
                }
                save(data.toByteArray(), render(list));
                done(callback, true);
            });
        }
    }

    private boolean close() {
        if (socket == null) {
            return false;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
        return true;
    }

    private void done(TaskCallback callback, boolean succeed) {
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            if (succeed) {
                callback.OnSucceed();
            } else {
                callback.OnFailed();
            }
        });
    }

    private void save(byte[] bytes, String text) {
        File dir = new File(getFilesDir(), "printer");
        dir.mkdirs();
        String name = "net-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + "-" + (++ticketNo);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".bin"))) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".txt"))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // the text as it lands on the paper: commands dropped, ESC $ as spaces up to its column (12 dots each),
    // GS ! width times counted, GS V as a cut line
    private static String render(List<byte[]> list) {
        StringBuilder sb = new StringBuilder();
        int column = 0;
        int times = 1;
        for (byte[] b : list) {
            if (b.length == 0) {
                continue;
            }
            int c0 = b[0] & 0xFF;
            if (c0 == 0x1B && b.length >= 2 && b[1] == 0x40) {
                times = 1;
            } else if (c0 == 0x1B && b.length == 4 && b[1] == 0x24) {
                int col = ((b[2] & 0xFF) + (b[3] & 0xFF) * 256) / 12;
                if (column > 0 && column >= col) {
                    sb.append(' ');
                    column++;
                }
                while (column < col) {
                    sb.append(' ');
                    column++;
                }
            } else if (c0 == 0x1D && b.length == 3 && b[1] == 0x21) {
                times = ((b[2] >> 4) & 0x07) + 1;
            } else if (c0 == 0x1D && b.length >= 3 && b[1] == 0x56) {
                sb.append(column > 0 ? "\n" : "").append("================== cut ==================\n");
                column = 0;
            } else if (c0 == 0x1B || c0 == 0x1D) {
                continue;
            } else {
                for (char c : new String(b, Charset.forName("GBK")).toCharArray()) {
                    if (c == '\r') {
                        continue;
                    }
                    sb.append(c);
                    if (c == '\n') {
                        column = 0;
                    } else {
                        column += (c > 0x7F ? 2 : 1) * times;
                    }
                }
            }
        }
        return sb.toString();
    }
}
