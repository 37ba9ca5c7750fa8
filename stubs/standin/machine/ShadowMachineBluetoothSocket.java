package standin.machine;

import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

/**
 * Stand-in glue for the machines' classic Bluetooth link: Robolectric's BluetoothSocket shadow,
 * whose input stream (what the app reads) is fed by the {@link BluetoothMachine} when the socket
 * leads to one. The shadow's own piped input refuses to take data once the last thread that read
 * it has ended (java.io.PipedInputStream, "Read end dead"), while the app reads from whichever
 * background thread runs the operation; this stream has no such tie. Tests that use the machines
 * list this class in {@code @Config(shadows = ...)}.
 */
@Implements(BluetoothSocket.class)
public class ShadowMachineBluetoothSocket extends ShadowBluetoothSocket {

    private MachineStream fromMachine;

    /** The stream the machine writes its answers to; the app reads them from the socket. */
    synchronized MachineStream fromMachine() {
        if (fromMachine == null) {
            fromMachine = new MachineStream();
        }
        return fromMachine;
    }

    @Implementation
    @Override
    protected synchronized InputStream getInputStream() {
        return fromMachine != null ? fromMachine : super.getInputStream();
    }

    /** Bytes queued by the machine, read by any thread of the app. */
    static final class MachineStream extends InputStream {
        private final ByteArrayOutputStream queued = new ByteArrayOutputStream();
        private byte[] pending = new byte[0];
        private int next;
        private boolean closed;

        synchronized void feed(byte[] data) {
            queued.write(data, 0, data.length);
            notifyAll();
        }

        @Override
        public synchronized int available() {
            return pending.length - next + queued.size();
        }

        @Override
        public synchronized int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public synchronized int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) {
                return 0;
            }
            while (available() == 0 && !closed) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            if (available() == 0) {
                return -1;
            }
            if (next == pending.length) {
                pending = queued.toByteArray();
                queued.reset();
                next = 0;
            }
            int count = Math.min(len, pending.length - next);
            System.arraycopy(pending, next, b, off, count);
            next += count;
            return count;
        }

        @Override
        public synchronized void close() {
            closed = true;
            notifyAll();
        }
    }
}
