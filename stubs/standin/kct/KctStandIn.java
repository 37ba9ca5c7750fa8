package standin.kct;

import standin.StandInServer;

/**
 * Stand-in paths of the account area (not the maker's servers): the cloud account API under
 * /kct, the help desk under /helpdesk, the address search under /geo and the SMS gateway under
 * /sms, all kept in memory.
 * <p>
 * The cloud account starts with two confirmed users and four machines:
 * <ul>
 * <li>login account: demo@standin.example, password Demo-pass-1 (machine KL00000102 linked);</li>
 * <li>other@standin.example, password Other-pass-2 (machine KL00000103 linked, refused to any
 * other user);</li>
 * <li>machines KL00000101 and KL00000104 belong to nobody yet: the app's registration step links
 * one to the user signed in.</li>
 * </ul>
 * A new registration stays unconfirmed until the link written to the standard output
 * (/kct/users/confirm?email=..&amp;token=..) is opened. Nothing is ever bought: features stay
 * inactive, the market is empty, scratch codes and special USB keys are unknown.
 */
public final class KctStandIn {

    private static SmsGatewayStandIn smsGateway;

    private KctStandIn() {
    }

    public static void install(StandInServer server) {
        CloudAccountStandIn cloudAccount = new CloudAccountStandIn();
        smsGateway = new SmsGatewayStandIn();
        server.register(CloudAccountStandIn.PREFIX + "/", cloudAccount);
        server.register(HelpDeskStandIn.PREFIX + "/", new HelpDeskStandIn(cloudAccount));
        server.register(AddressSearchStandIn.PREFIX + "/", new AddressSearchStandIn());
        server.register(SmsGatewayStandIn.PREFIX + "/", smsGateway);
    }

    /** The text of the last SMS the gateway took for the number (as a phone would receive it), or null. */
    public static String lastSmsTo(String number) {
        return smsGateway == null ? null : smsGateway.lastMessageTo(number);
    }
}
