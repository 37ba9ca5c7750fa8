package standin.machine;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.IOException;
import java.io.PipedInputStream;
import java.util.Arrays;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for an M1000 or M1001 machine within Bluetooth reach, for Robolectric tests: a
 * {@link MachineBoard} behind a BluetoothDevice of the shadow adapter. A classic machine answers on
 * the RFCOMM socket the app opens (the board reads what the app writes to the socket and feeds its
 * answers to the socket's input); a BLE machine offers the app's communication service on GATT,
 * takes commands as characteristic writes and answers with notifications. The app finds it through discovery
 * ({@link #announce}) or the bonded devices, and pairs with the PIN {@value #PAIRING_PIN}.
 * Needs {@link ShadowMachineBluetoothDevice} and {@link ShadowMachineBluetoothSocket} among the
 * test's shadows.
 */
public final class BluetoothMachine {

    public static final String PAIRING_PIN = "1234";

    private static final UUID COMMUNICATION_SERVICE = UUID.fromString("4880c12c-fdcb-4077-8920-a450d7f9b907");
    private static final UUID COMMUNICATION_CHARACTERISTIC = UUID.fromString("fec26ec4-6d71-4442-9f81-55bc21d658d6");
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    private final MachineBoard board;
    private final BluetoothDevice device;
    private final boolean ble;

    private BluetoothMachine(MachineBoard board, boolean ble) {
        this.board = board;
        this.ble = ble;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(board.getBluetoothAddress());
        Object shadow = Shadow.extract(device);
        if (!(shadow instanceof ShadowMachineBluetoothDevice)) {
            throw new IllegalStateException("add ShadowMachineBluetoothDevice to the test's @Config(shadows)");
        }
        ShadowMachineBluetoothDevice machineShadow = (ShadowMachineBluetoothDevice) shadow;
        machineShadow.setMachine(this);
        machineShadow.setType(ble ? BluetoothDevice.DEVICE_TYPE_LE : BluetoothDevice.DEVICE_TYPE_CLASSIC);
        if (ble) {
            machineShadow.setGattConnectionInterceptor(this::acceptGatt);
        }
    }

    /** A machine reached over classic Bluetooth (serial port profile). */
    public static BluetoothMachine classic(MachineBoard.Model model, String serialNumber, String address) {
        return new BluetoothMachine(new MachineBoard(model, serialNumber, address), false);
    }

    /** A machine reached over Bluetooth low energy. */
    public static BluetoothMachine ble(MachineBoard.Model model, String serialNumber, String address) {
        return new BluetoothMachine(new MachineBoard(model, serialNumber, address), true);
    }

    /** The machines in reach as the adapter reports them in an inquiry: started, each machine found (the host ends it). */
    public static void announce(Context context, BluetoothMachine... machines) {
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        for (BluetoothMachine machine : machines) {
            Intent found = new Intent(BluetoothDevice.ACTION_FOUND);
            found.putExtra(BluetoothDevice.EXTRA_DEVICE, machine.device);
            found.putExtra(BluetoothDevice.EXTRA_NAME, machine.board.getBluetoothName());
            context.sendBroadcast(found);
        }
    }

    public MachineBoard getBoard() {
        return board;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    boolean isBle() {
        return ble;
    }

    // ---- classic: one thread per socket, until the app closes it ---------------------------

    void serve(BluetoothSocket socket) {
        Object shadow = Shadow.extract(socket);
        if (!(shadow instanceof ShadowMachineBluetoothSocket)) {
            throw new IllegalStateException("add ShadowMachineBluetoothSocket to the test's @Config(shadows)");
        }
        // the answers stream is in place before the app asks the socket for it
        ((ShadowMachineBluetoothSocket) shadow).fromMachine();
        Thread link = new Thread(() -> pump(socket), "standin-machine-" + board.getBluetoothName());
        link.setDaemon(true);
        link.start();
    }

    private void pump(BluetoothSocket socket) {
        ShadowMachineBluetoothSocket shadow = Shadow.extract(socket);
        PipedInputStream fromApp = shadow.getOutputStreamSink();
        ShadowMachineBluetoothSocket.MachineStream toApp = shadow.fromMachine();
        long start = System.currentTimeMillis();
        boolean wasConnected = false;
        try {
            while (true) {
                boolean connected = socket.isConnected();
                if (connected) {
                    wasConnected = true;
                } else if (wasConnected || System.currentTimeMillis() - start > 30000) {
                    return;
                }
                int count = fromApp.available();
                if (count > 0) {
                    byte[] data = new byte[count];
                    count = fromApp.read(data, 0, count);
                    byte[] reply = board.receive(Arrays.copyOf(data, count));
                    if (reply.length > 0) {
                        toApp.feed(reply);
                    }
                } else {
                    Thread.sleep(2);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the link is gone
        }
    }

    // ---- BLE: the communication service on the GATT connection the app opens ---------------

    private void acceptGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        BluetoothGattService service = new BluetoothGattService(COMMUNICATION_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(COMMUNICATION_CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(characteristic);
        shadowGatt.setGattCallback(new GattLink(shadowGatt.getGattCallback()));
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        shadowGatt.notifyConnection(device.getAddress());
    }

    /** Passes the GATT events on to the app's callback; each command written gets the board's answer as a notification. */
    private final class GattLink extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        GattLink(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            app.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] command = characteristic.getValue();
            app.onCharacteristicWrite(gatt, characteristic, status);
            byte[] reply = board.receive(command);
            if (reply.length > 0) {
                characteristic.setValue(reply);
                app.onCharacteristicChanged(gatt, characteristic);
            }
        }
    }
}
