/*
 * Drives a remote machine over XML-RPC and receives its callbacks. connect() validates the stored
 * parameters, checks reachability, and opens two outgoing channels: command on remotePort and
 * control on remotePort+1. It then starts two local servers for user requests and machine events,
 * and handshakes by sending the local address and both local ports so the remote side can call
 * back. On success a keep-alive runner starts. The operation methods send commands over one of the
 * two channels and dereference those fields, so they need a prior connect. Incoming XML-RPC calls
 * are routed to whichever handler is installed when they arrive.
 */
package com.dranolix.mobile.app.sdkw.client;

import android.util.Log;

import com.dranolix.KLRemote.client.KLRemoteChannelClientEnum;
import com.dranolix.KLRemote.common.KLRemoteChannelClientBase;
import com.dranolix.KLRemote.common.KLRemoteChannelServerBase;
import com.dranolix.KLRemote.common.SdkwMachineEvent_to_KLRemoteRequest_Adaptor;
import com.dranolix.KLRemote.common.SdkwUserRequestBean;
import com.dranolix.KLRemote.common.SdkwUserRequestBean_to_KLRemoteRequest_Adaptor;
import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.KLRemote.server.KLRemoteChannelServerHandlerMap;
import com.dranolix.KLRemote.server.KLRemoteServerCommand;
import com.dranolix.KLRemote.server.KLRemoteServerControl;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.network.NetworkUtils;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineEventReturn;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestReturn;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.logging.Level;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcHandler;
import org.apache.xmlrpc.XmlRpcRequest;
import org.apache.xmlrpc.server.XmlRpcHandlerMapping;
import org.apache.xmlrpc.server.XmlRpcNoSuchHandlerException;

/**
 * Connection parameters are mutable and are replaced by each connect(address, port, id). The two
 * servers are created once here and restarted by every connect, so one instance can connect,
 * disconnect and connect again.
 */
public class KLRemoteClientAndroid implements KLRemoteClientExtendedInterface
{

    /**
     * Default local ports for the two callback servers, used only by the public constructor; they
     * are announced to the remote side in the handshake, not used to reach it.
     */
    public static final int DEFAULT_USER_REQUEST_PORT = 4446;
    public static final int DEFAULT_EVENT_PORT = 4447;

    private String remoteServerAddress = null;
    /**
     * Command channel port; the control channel uses this value plus one, e.g. 5000 gives 5001.
     */
    private int remotePort = -1;
    private String machineId = null;
    /**
     * Command channel: key operations, parameter requests, handshake, ping and the disconnect
     * notice all go through it.
     */
    private KLRemoteChannelClientEnum<KLRemoteServerCommand> clientChannelCommand = null;
    /**
     * Control channel: stop, pause, resume, home and wait-for-movement go here, plus its own ping.
     */
    private KLRemoteChannelClientEnum<KLRemoteServerControl> clientChannelControl = null;
    /**
     * Address advertised to the remote side; it stays null when discovery finds nothing, and
     * connect then refuses with UNABLE_TO_LOCATE_SERVER.
     */
    private String localServerAddress = null;
    private KLRemoteChannelServerBase serverUserRequest = null;
    private KLRemoteChannelServerBase serverEvent = null;
    /**
     * Either handler may be null; incoming calls then print to stderr and answer null.
     */
    private SdkwUserRequestHandler userRequestHandler = null;
    private SdkwMachineEventHandler machineEventHandler = null;
    private boolean isDebug = false;
    private final int userRequestPort;
    private final int eventsPort;
    /**
     * At most one keep-alive runner exists, since startKeepAlive stops any previous one before
     * creating a new one.
     */
    private SdkwKeepAliveRunnable sdkwKeepAliveRunnable = null;

    private KLRemoteClientAndroid(
            final String localServerAddress,
            final String remoteServerAddress,
            final int port,
            final String machineId,
            final SdkwUserRequestHandler userRequestHandler,
            final SdkwMachineEventHandler machineEventHandler,
            final int userRequestPort,
            final int eventPort)
    {
        this.localServerAddress = localServerAddress;
        this.remoteServerAddress = remoteServerAddress;
        this.remotePort = port;
        this.machineId = machineId;
        this.userRequestHandler = userRequestHandler;
        this.machineEventHandler = machineEventHandler;
        this.userRequestPort = userRequestPort;
        this.eventsPort = eventPort;

        // No local address given: use the last non-loopback IPv4 address of this device
        if (this.localServerAddress == null)
        {
            // Each qualifying address overwrites the previous one, so the result depends on
            // enumeration order; if nothing qualifies the field stays null.
            try
            {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

                while (networkInterfaces.hasMoreElements())
                {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    Enumeration<InetAddress> enumeration = networkInterface.getInetAddresses();

                    while (enumeration.hasMoreElements())
                    {
                        InetAddress inetAddress = enumeration.nextElement();

                        if (inetAddress.isLoopbackAddress() == false && inetAddress instanceof Inet4Address)
                        {
                            this.localServerAddress = inetAddress.getHostAddress();
                        }
                    }
                }
            }
            catch (SocketException e)
            {
                e.printStackTrace();
                // Reset to null because the loop may already have stored an address before the
                // exception; a half-finished scan is treated as no address.
                this.localServerAddress = null;
            }
        }

        // Servers are only constructed here; they listen only after connect calls startServer.
        serverUserRequest = new KLRemoteChannelServerUserRequest();
        serverEvent = new KLRemoteChannelServerEvents();

        Log.d("KLRemoteClientAndroid", "local IP ["+this.localServerAddress+"] remote IP ["+this.remoteServerAddress+"] remote PORT ["+this.remotePort+"] machineid ["+this.machineId+"]");
    }

    /**
     * Uses the default callback ports; pass null as localServerAddress to trigger the interface
     * scan.
     */
    public KLRemoteClientAndroid(
            final String localServerAddress,
            final String remoteServerAddress,
            final int port,
            final String machineId,
            final SdkwUserRequestHandler userRequestHandler,
            final SdkwMachineEventHandler machineEventHandler)
    {
        this(localServerAddress, remoteServerAddress, port, machineId,
                userRequestHandler, machineEventHandler, DEFAULT_USER_REQUEST_PORT, DEFAULT_EVENT_PORT);
    }

    public String getRemoteServerAddress()
    {
        return remoteServerAddress;
    }

    @Override
    public void setDebugEnable(boolean value)
    {
        isDebug = value;
    }

    @Override
    public boolean isDebugEnable()
    {
        return isDebug;
    }

    /**
     * With true, any existing session is torn down first, so connect cannot return early through
     * the already-connected shortcut and keep the old channels.
     */
    @Override
    public SdkwReturnType connect(boolean forceDisconnect)
    {
        if (forceDisconnect)
        {
            forceDisconnect();
        }
        return connect();
    }

    @Override
    public SdkwReturnType connect()
    {
        return connect(this.remoteServerAddress, this.remotePort, this.machineId);
    }

    /**
     * Stored parameters are overwritten before validation, so a later connect() or keep-alive
     * reconnect reuses them even when this attempt fails.
     */
    @Override
    public SdkwReturnType connect(String serverAddress, int port, String machineId)
    {
        this.remoteServerAddress = serverAddress;
        this.remotePort = port;
        this.machineId = machineId;
        Log.d("KLRemoteClientAndroid", " connect with local IP ["+this.localServerAddress+"] remote IP ["+this.remoteServerAddress+"] remote PORT ["+this.remotePort+"] machineid ["+this.machineId+"]");
        Log.d("KLRemoteClientAndroid", "Connect: connecting...");

        // A missing remote address, machine id or local address, or a port of 0, fails here before
        // any network activity.
        if (remoteServerAddress == null || this.machineId == null || this.localServerAddress == null || this.remotePort == 0)
        {
            Log.d("KLRemoteClientAndroid", "Connect: no server address");
            return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
        }

        // isConnected does a full round trip, so a live session returns OK untouched. If the probe
        // throws, a best-effort disconnect releases the old channels and servers before new ones
        // are built.
        try
        {
            if (isConnected())
            {
                Log.d("KLRemoteClientAndroid", "Connect: Is already connected");
                return SdkwReturnType.OK;
            }
        }
        catch (Exception exception)
        {
            try
            {
                Log.d("KLRemoteClientAndroid", "Connect: try to disconnect...");
                this.disconnect();
            }
            catch (Exception ex)
            {
            }
        }

        Log.d("KLRemoteClientAndroid", "Connect: network ping...");
        // Reachability is checked before any channel object is created, so an unreachable host
        // leaves the previous fields as they were.
        if (NetworkUtils.ping(remoteServerAddress) == false)
        {
            Log.d("KLRemoteClientAndroid", "Connect: unable to locate server");
            return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
        }

        try
        {
            Log.d("KLRemoteClientAndroid", "Connect: remote server address [" + this.remoteServerAddress + "] port [" + this.remotePort + "] machineId [" + this.machineId + "]");

            Log.d("KLRemoteClientAndroid", "Connect: Initialize client channel command...");
            // Steps run in a fixed order, and each failure undoes only the earlier steps: a
            // failing event server stops the user-request server and both channels.
            clientChannelCommand = new KLRemoteChannelClientEnum<>();
            if (clientChannelCommand.connect(this.remoteServerAddress, this.remotePort) == false)
            {
                return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
            }

            Log.d("KLRemoteClientAndroid", "Connect: Initialize client channel control...");
            clientChannelControl = new KLRemoteChannelClientEnum<>();
            if (clientChannelControl.connect(this.remoteServerAddress, this.remotePort + 1) == false)
            {
                clientChannelCommand.disconnect();
                return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
            }

            Log.d("KLRemoteClientAndroid", "Connect: start server user request on port [" + this.userRequestPort + "...");
            // UNABLE_TO_START_SERVER marks a local failure, such as a busy port, apart from the
            // remote failures above.
            if (serverUserRequest.startServer(this.userRequestPort) == false)
            {
                clientChannelCommand.disconnect();
                clientChannelControl.disconnect();
                return SdkwReturnType.UNABLE_TO_START_SERVER;
            }

            Log.d("KLRemoteClientAndroid", "Connect: start server server event [" + this.eventsPort + "...");
            if (serverEvent.startServer(this.eventsPort) == false)
            {
                serverUserRequest.stopServer();
                clientChannelCommand.disconnect();
                clientChannelControl.disconnect();
                return SdkwReturnType.UNABLE_TO_START_SERVER;
            }

            // The same callback is given to both channels; it always handshakes over the command
            // channel with the current local address and ports.
            KLRemoteChannelClientBase.HandshakeCallback callback = new KLRemoteChannelClientBase.HandshakeCallback()
            {
                @Override
                public SdkwReturnType handshake()
                {
                    return KLRemoteClientAndroid.this.handshake(
                            KLRemoteClientAndroid.this.localServerAddress,
                            KLRemoteClientAndroid.this.userRequestPort,
                            KLRemoteClientAndroid.this.eventsPort);
                }
            };

            clientChannelCommand.setHandshakeCallback(callback);
            clientChannelControl.setHandshakeCallback(callback);

            Log.d("KLRemoteClientAndroid", "Connect: HandshakeCallback...");
            // A non-OK handshake leaves the channels and servers open without a keep-alive. An
            // exception in this block is printed and reported as GENERIC_ERROR, and nothing opened
            // so far is closed; disconnect or connect(true) releases them.
            SdkwReturnType out = handshake(
                    KLRemoteClientAndroid.this.localServerAddress,
                    KLRemoteClientAndroid.this.userRequestPort,
                    KLRemoteClientAndroid.this.eventsPort);

            if (out == SdkwReturnType.OK)
            {
                Log.d("KLRemoteClientAndroid", "Connect: Client is connected");
                // Keep-alive starts only after a successful handshake.
                startKeepAlive();
            }
            else
            {
                Log.d("KLRemoteClientAndroid", "Connect: Client is not connected!");
            }

            return out;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        Log.d("KLRemoteClientAndroid", "Connect: error");
        return SdkwReturnType.GENERIC_ERROR;
    }

    @Override
    public SdkwReturnType disconnect()
    {
        // Keep-alive is stopped before any channel is touched.
        stopKeepAlive();

        Log.d("KLRemoteClientAndroid", "Disconnect: disconnecting...");
        if (clientChannelCommand != null)
        {
            Log.d("KLRemoteClientAndroid", "Disconnect: client channel command...");
            try
            {
                // The remote side is told about the disconnect before the command channel closes;
                // a null reply becomes MISSING_CONNECTION and is only logged.
                SdkwReturnType rc = adapt(clientChannelCommand.execute(KLRemoteServerCommand.disconnect, null));

                Log.d("KLRemoteClientAndroid", "Disconnect Result: " + rc.getDescription());
                clientChannelCommand.disconnect();
            }
            catch (Exception e)
            {
                Log.d("KLRemoteClientAndroid", "Disconnect catch error: " + e.getMessage());
            }
        }
        if (clientChannelControl != null)
        {
            Log.d("KLRemoteClientAndroid", "Disconnect: client channel control...");
            try
            {
                clientChannelControl.disconnect();
                Log.d("KLRemoteClientAndroid", "Disconnect: client channel control set NULL ");
            }
            catch (Exception e)
            {
            }
        }

        // Servers are stopped even when the channel steps above threw, because those exceptions
        // are caught. The method reports OK in every case, and the channel fields keep their
        // objects.
        Log.d("KLRemoteClientAndroid", "Disconnect: stop server user...");
        if (serverUserRequest != null)
        {
            serverUserRequest.stopServer();
        }

        Log.d("KLRemoteClientAndroid", "Disconnect: stop server event...");
        if (serverEvent != null)
        {
            serverEvent.stopServer();
        }

        Log.d("KLRemoteClientAndroid", "Disconnect: disconnected");
        return SdkwReturnType.OK;
    }

    /**
     * Runs three checks of rising cost: the channel objects exist, both report connected, then a
     * full ping. A failed ping calls forceDisconnect, so this query can end the session.
     */
    @Override
    public boolean isConnected()
    {
        if (clientChannelCommand == null || clientChannelControl == null)
        {
            return false;
        }

        if (clientChannelCommand.isConnected() == false || clientChannelControl.isConnected() == false)
        {
            return false;
        }

        Log.d("KLRemoteClientAndroid", "isConnected?");
        if (ping() != SdkwReturnType.OK)
        {
            return false;
        }

        return true;
    }

    /**
     * Checks only the network path to the stored host; channels and servers are not involved.
     */
    @Override
    public boolean isReachable()
    {
        if (remoteServerAddress != null)
        {
            Log.d("KLRemoteClientAndroid", "isReachable: check if is reachable [" + remoteServerAddress + "]");
            return NetworkUtils.ping(remoteServerAddress);
        }
        Log.d("KLRemoteClientAndroid", "isReachable: no ping setted");
        return false;
    }

    /**
     * Arguments go as strings, e.g. the local address, "4446" and "4447" with default ports. Any
     * non-OK reply, including MISSING_CONNECTION from a null answer, becomes HANDSHAKE_FAILED.
     */
    private SdkwReturnType handshake(
            final String clientIp,
            final int userRequestServerPort,
            final int machineEventServerPort)
    {
        String[] args =
        {
                clientIp, "" + userRequestServerPort, "" + machineEventServerPort
        };
        SdkwReturnType rc = adapt(clientChannelCommand.execute(KLRemoteServerCommand.handshake, args));

        if (SdkwReturnType.OK != rc)
        {
            return SdkwReturnType.HANDSHAKE_FAILED;
        }
        return SdkwReturnType.OK;
    }

    /**
     * Raw cast of the reply: null passes through as null, and a non-String reply throws
     * ClassCastException.
     */
    @Override
    public String getVersion()
    {
        Log.d("KLRemoteClientAndroid", "getVersion");
        return (String) clientChannelCommand.execute(KLRemoteServerCommand.getVersion, null);
    }

    /**
     * Swallows every exception, so ping and connect can force a teardown and still return their
     * own result.
     */
    private void forceDisconnect()
    {
        Log.d("KLRemoteClientAndroid", "forceDisconnect");
        try
        {
            this.disconnect();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Runs four checks in order: device connectivity, command ping, control ping, then a WHOIAM
     * request. The first failure forces a disconnect and returns UNABLE_TO_LOCATE_SERVER, so
     * callers see one code for every cause.
     */
    @Override
    public SdkwReturnType ping()
    {
        Log.d("KLRemoteClientAndroid", "ping");
        if (!NetworkUtils.checkAvailableConnection())
        {
            forceDisconnect();
            return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
        }

        if (SdkwReturnType.OK != adapt(clientChannelCommand.execute(KLRemoteServerCommand.ping, null)))
        {
            Log.d("KLRemoteClientAndroid", "ping: UNABLE_TO_LOCATE_SERVER ServerCommand");
            forceDisconnect();
            return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
        }

        if (SdkwReturnType.OK != adapt(clientChannelControl.execute(KLRemoteServerControl.ping, null)))
        {
            Log.d("KLRemoteClientAndroid", "ping: UNABLE_TO_LOCATE_SERVER ServerControl");
            forceDisconnect();
            return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
        }

        // An application-level request: it passes only if the remote returns OK with non-null
        // data, not just a status.
        SdkwReturn sr = processRequestData(KLRemoteAvailableRequest.WHOIAM.toString(), null);
        if (sr == null)
        {
            Log.d("KLRemoteClientAndroid", "ping: UNABLE_TO_LOCATE_SERVER");
            forceDisconnect();
            return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
        }

        if (sr.getData() == null || SdkwReturnType.OK != sr.getSdkwReturnType())
        {
            Log.d("KLRemoteClientAndroid", "ping: UNABLE_TO_LOCATE_SERVER: " + sr.getSdkwReturnType());
            forceDisconnect();
            return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
        }

        Log.d("KLRemoteClientAndroid", "ping: " + sr.getData());
        Log.d("KLRemoteClientAndroid", "ping: OK");
        return SdkwReturnType.OK;
    }

    // A null reply means the channel is gone
    private SdkwReturnType adapt(Object src)
    {
        if (src == null)
        {
            return SdkwReturnType.MISSING_CONNECTION;
        }
        return (SdkwReturnType) src;
    }

    // Module Interface
    @Override
    public SdkwReturnType loadCurrentKey(int cardInstanceId)
    {
        return loadCurrentKey("" + cardInstanceId);
    }

    @Override
    public SdkwReturnType loadCurrentKey(String cardInstanceId)
    {
        Log.d("KLRemoteClientAndroid", "loadCurrentKey cardInstanceId [" + cardInstanceId + "]");
        // String concatenation turns a null id into the text "null"; setBittings below behaves the
        // same.
        String[] args =
        {
                "" + cardInstanceId
        };

        return adapt(clientChannelCommand.execute(KLRemoteServerCommand.loadCurrentKey, args));
    }

    @Override
    public SdkwReturnType decodeCurrentKey()
    {
        Log.d("KLRemoteClientAndroid", "decodeCurrentKey");
        return adapt(clientChannelCommand.execute(KLRemoteServerCommand.decodeCurrentKey, null));
    }

    @Override
    public SdkwReturnType cutCurrentKey()
    {
        Log.d("KLRemoteClientAndroid", "cutCurrentKey");
        return adapt(clientChannelCommand.execute(KLRemoteServerCommand.cutCurrentKey, null));
    }

    @Override
    public SdkwReturnType cutCurrentKey(
            final String cutParameters)
    {
        // Null parameters fall back to the plain command, so the remote side gets no arguments
        // rather than the text "null".
        if (cutParameters == null)
        {
            return cutCurrentKey();
        }

        Log.d("KLRemoteClientAndroid", "cutCurrentKey with parameters");
        String[] args =
        {
                "" + cutParameters
        };
        // The parameters also go to LogListener at INFO, besides the Android log.
        LogListener.logMessage(Level.INFO, "CutParameters: "+cutParameters);
        return adapt(clientChannelCommand.execute(KLRemoteServerCommand.cutCurrentKey, args));
    }

    @Override
    public SdkwReturnType setBittings(final String bittings)
    {
        Log.d("KLRemoteClientAndroid", "setBittings [" + bittings + "]");
        String[] args =
        {
                "" + bittings
        };

        return adapt(clientChannelCommand.execute(KLRemoteServerCommand.setCurrentKeyBittings, args));
    }

    @Override
    public String getBittings()
    {
        Log.d("KLRemoteClientAndroid", "getBittings");
        // Raw cast like getVersion: a null reply returns null.
        return (String) clientChannelCommand.execute(KLRemoteServerCommand.getCurrentKeyBittings, null);
    }

    @Override
    public SdkwReturnType stopCurrentOperation()
    {
        Log.d("KLRemoteClientAndroid", "stopCurrentOperation");
        // Unlike wait, pause and resume, any exception here, including a null control channel
        // before connect, is reported as MISSING_CONNECTION.
        try
        {
            return adapt(clientChannelControl.execute(KLRemoteServerControl.stopCurrentOperation, null));
        }
        catch (Exception e)
        {
            Log.d("KLRemoteClientAndroid", "stopCurrentOperation: " + SdkwReturnType.MISSING_CONNECTION.toString());
            return SdkwReturnType.MISSING_CONNECTION;
        }
    }

    @Override
    public SdkwReturnType waitForMovementEnd()
    {
        Log.d("KLRemoteClientAndroid", "waitForMovementEnd");
        // Goes through the control channel like stop and pause; a null reply becomes
        // MISSING_CONNECTION, and exceptions reach the caller.
        return adapt(clientChannelControl.execute(KLRemoteServerControl.waitForMovementEnd, null));
    }

    @Override
    public SdkwReturnType pauseCurrentOperation()
    {
        Log.d("KLRemoteClientAndroid", "pauseCurrentOperation");
        return adapt(clientChannelControl.execute(KLRemoteServerControl.pauseCurrentOperation, null));
    }

    @Override
    public SdkwReturnType resumeCurrentOperation()
    {
        Log.d("KLRemoteClientAndroid", "resumeCurrentOperation");
        return adapt(clientChannelControl.execute(KLRemoteServerControl.resumeCurrentOperation, null));
    }

    @Override
    public SdkwReturnType goToHome()
    {
        Log.d("KLRemoteClientAndroid", "goToHome");
        // Same exception mapping as stopCurrentOperation.
        try
        {
            return adapt(clientChannelControl.execute(KLRemoteServerControl.goToHome, null));
        }
        catch (Exception e)
        {
            Log.d("KLRemoteClientAndroid", "goToHome: " + SdkwReturnType.MISSING_CONNECTION.toString());
            return SdkwReturnType.MISSING_CONNECTION;
        }
    }

    @Override
    public KeyDataReturn getKeyData(final String data)
    {
        Log.d("KLRemoteClientAndroid", "getKeyData");
        String[] args =
        {
                data
        };

        // The remote side may answer with a bare status; it is wrapped with null fields so callers
        // still get a KeyDataReturn. A null reply returns null.
        Object obj = clientChannelCommand.execute(KLRemoteServerCommand.getKeyData, args);
        if (obj instanceof SdkwReturnType)
        {
            return new KeyDataReturn((SdkwReturnType) obj, null, null);
        }
        return (KeyDataReturn) obj;
    }

    @Override
    public SdkwReturnType processRequest(
            final String availableRequest,
            final String data)
    {
        Log.d("KLRemoteClientAndroid", "processRequest");
        String[] args =
        {
                availableRequest, data
        };
        // Raw cast, so a null reply returns null instead of MISSING_CONNECTION as adapt would.
        return (SdkwReturnType) clientChannelCommand.execute(KLRemoteServerCommand.request, args);
    }

    @Override
    public String getRequest(final String availableParams)
    {
        Log.d("KLRemoteClientAndroid", "getRequest");
        // GET_PARAMETER is prepended as the request kind; callers pass only the parameter name.
        String[] args =
        {
                KLRemoteAvailableRequest.GET_PARAMETER.toString(), availableParams
        };
        Object obj = clientChannelCommand.execute(KLRemoteServerCommand.getRequest, args);
        String out = null;
        if (obj == null)
        {
            return null;
        }

        // Only a SdkwReturn yields data; any other reply type gives null, the same as no reply.
        if (obj instanceof SdkwReturn)
        {
            SdkwReturn sr = (SdkwReturn) obj;
            out = sr.getData();
        }

        return out;
    }

    @Override
    public SdkwReturnType setRequest(
            final String availableParams,
            final String data)
    {
        Log.d("KLRemoteClientAndroid", "setRequest");
        String[] args =
        {
                KLRemoteAvailableRequest.SET_PARAMETER.toString(), availableParams, data
        };
        // A null reply becomes MISSING_CONNECTION; a reply of any type other than SdkwReturn
        // throws ClassCastException.
        Object obj = clientChannelCommand.execute(KLRemoteServerCommand.setRequest, args);
        if (obj == null)
        {
            return SdkwReturnType.MISSING_CONNECTION;
        }
        return ((SdkwReturn) obj).getSdkwReturnType();
    }

    @Override
    public SdkwReturn processRequestData(
            final String availableRequest,
            final String data)
    {
        String[] args =
        {
                availableRequest, data
        };
        SdkwReturn out = null;
        Object obj = clientChannelCommand.execute(KLRemoteServerCommand.requestData, args);
        // Default for a null or unexpected reply, so this method always returns a non-null
        // SdkwReturn.
        out = new SdkwReturn(SdkwReturnType.GENERIC_ERROR);
        if (obj instanceof SdkwReturn)
        {
            out = (SdkwReturn) obj;
        }
        else if (obj instanceof SdkwReturnType)
        {
            // A bare status is wrapped so every caller reads results the same way.
            out = new SdkwReturn((SdkwReturnType) obj);
        }
        return out;
    }

    /**
     * Handlers can be swapped at any time; incoming calls read the field when they arrive, so the
     * change applies to the next callback.
     */
    @Override
    public final SdkwReturnType setUserRequestHandler(final SdkwUserRequestHandler userRequestHandler)
    {
        Log.d("KLRemoteClientAndroid", "setUserRequestHandler");
        this.userRequestHandler = userRequestHandler;
        return SdkwReturnType.OK;
    }

    @Override
    public final SdkwReturnType setMachineEventHandler(final SdkwMachineEventHandler machineEventHandler)
    {
        Log.d("KLRemoteClientAndroid", "setMachineEventHandler");
        this.machineEventHandler = machineEventHandler;
        return SdkwReturnType.OK;
    }

    /**
     * The event server discards the returned value; null means no handler was installed.
     */
    private SdkwMachineEventReturn handleMachineEvent(SdkwMachineEvent event)
    {
        Log.d("KLRemoteClientAndroid", "handleMachineEvent");

        if (this.machineEventHandler != null)
        {
            return this.machineEventHandler.processEvent(event);
        }
        else
        {
            System.err.println("Missing machineEventHandler");
        }
        return null;
    }

    /**
     * Unpacks the bean into request type, message id and data; the returned value becomes the
     * XML-RPC response to the remote caller.
     */
    private SdkwUserRequestReturn handleUserRequest(SdkwUserRequestBean bean)
    {
        Log.d("KLRemoteClientAndroid", "handleUserRequest");

        if (this.userRequestHandler != null)
        {
            return this.userRequestHandler.handleRequest(bean.getRequestType(), bean.getMessageId(), bean.getMessageData());
        }
        else
        {
            System.err.println("Missing userRequestHandler");
        }
        return null;
    }

    /**
     * Stopping first keeps a single runner, even when connect succeeds twice in a row.
     */
    private void startKeepAlive()
    {
        stopKeepAlive();

        this.sdkwKeepAliveRunnable = new SdkwKeepAliveRunnable(this);
        this.sdkwKeepAliveRunnable.start();
    }

    private void stopKeepAlive()
    {
        if (this.sdkwKeepAliveRunnable != null)
        {
            this.sdkwKeepAliveRunnable.stop();
            this.sdkwKeepAliveRunnable = null;
        }
    }

    /**
     * Every handler key except test-connection goes to the single user-request handler, whatever
     * method name the remote side calls.
     */
    private class KLRemoteChannelServerUserRequest extends KLRemoteChannelServerBase
    {

        private class KLRemoteChannelServerUserRequestHandler implements XmlRpcHandler
        {

            @Override
            public SdkwUserRequestReturn execute(XmlRpcRequest xmlrpcrequest) throws XmlRpcException
            {
                SdkwUserRequestBean bean = SdkwUserRequestBean_to_KLRemoteRequest_Adaptor.adapt(xmlrpcrequest);
                return handleUserRequest(bean);
            }

        }

        private final KLRemoteChannelServerUserRequestHandler handler = new KLRemoteChannelServerUserRequestHandler();

        @Override
        protected XmlRpcHandlerMapping createHandler()
        {
            return new XmlRpcHandlerMapping()
            {
                @Override
                public XmlRpcHandler getHandler(String handlerKey)
                        throws XmlRpcNoSuchHandlerException, XmlRpcException
                {
                    if (KLRemoteChannelServerHandlerMap.isTestConnection(handlerKey))
                    {
                        // A fresh TestConnectionHandler answers each test-connection probe; it
                        // never reaches the user handler.
                        return new TestConnectionHandler(null);
                    }
                    return handler;
                }
            };
        }

    }

    /**
     * Same routing as the user-request server, except that events produce no reply data.
     */
    private class KLRemoteChannelServerEvents extends KLRemoteChannelServerBase
    {

        private class KLRemoteChannelServerEventsHandler implements XmlRpcHandler
        {

            @Override
            public Object execute(XmlRpcRequest xmlrpcrequest) throws XmlRpcException
            {
                SdkwMachineEvent event = SdkwMachineEvent_to_KLRemoteRequest_Adaptor.adapt(xmlrpcrequest);
                // The handler's result is ignored and the remote caller always receives null.
                handleMachineEvent(event);
                return null;
            }

        }

        private final KLRemoteChannelServerEventsHandler handler = new KLRemoteChannelServerEventsHandler();

        @Override
        protected XmlRpcHandlerMapping createHandler()
        {
            return new XmlRpcHandlerMapping()
            {
                @Override
                public XmlRpcHandler getHandler(String handlerKey)
                        throws XmlRpcNoSuchHandlerException, XmlRpcException
                {
                    if (KLRemoteChannelServerHandlerMap.isTestConnection(handlerKey))
                    {
                        return new TestConnectionHandler(null);
                    }
                    return handler;
                }
            };
        }

    }

}
