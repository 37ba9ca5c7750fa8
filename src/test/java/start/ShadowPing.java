package start;

import com.dranolix.mobile.app.util.network.NetworkUtils;

import java.io.IOException;
import java.net.InetAddress;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's ping command (/system/bin/ping), which this JVM host lacks:
 * NetworkUtils.ping asks the JVM whether the address answers.
 */
@Implements(NetworkUtils.class)
public class ShadowPing {

    @Implementation
    public static boolean ping(String ipAddress) {
        try {
            return InetAddress.getByName(ipAddress).isReachable(1000);
        } catch (IOException e) {
            return false;
        }
    }
}
