package standin.machine;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in glue for the machines' Bluetooth side: Robolectric's BluetoothDevice shadow, extended so
 * that a device standing for a {@link BluetoothMachine} serves the board dialogue on the RFCOMM
 * sockets the app opens to it, bonds when asked with the machine's PIN, and shows the name the
 * board carries. Tests that use the machines list this class in {@code @Config(shadows = ...)}.
 */
@Implements(BluetoothDevice.class)
public class ShadowMachineBluetoothDevice extends ShadowBluetoothDevice {

    private BluetoothMachine machine;

    void setMachine(BluetoothMachine machine) {
        this.machine = machine;
    }

    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        BluetoothSocket socket = super.createRfcommSocketToServiceRecord(uuid);
        if (machine != null && !machine.isBle()) {
            machine.serve(socket);
        }
        return socket;
    }

    @Implementation
    @Override
    protected boolean createBond() {
        if (machine == null) {
            return super.createBond();
        }
        byte[] pin = getPin();
        if (pin == null || !Arrays.equals(pin, BluetoothMachine.PAIRING_PIN.getBytes())) {
            return false;
        }
        setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(machine.getDevice());
        shadowOf(adapter).setBondedDevices(bonded);
        return true;
    }

    @Implementation
    @Override
    protected String getName() {
        return machine != null ? machine.getBoard().getBluetoothName() : super.getName();
    }
}
