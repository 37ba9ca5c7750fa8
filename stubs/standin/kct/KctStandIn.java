package standin.kct;

import standin.StandInServer;

/**
 * Stand-in paths of the account area (not the maker's servers): the cloud account API under
 * /kct, the help desk under /helpdesk, the address search under /geo, the SMS gateway under
 * /sms and the website (legal pages, document box) under /website, all kept in memory. The SMS gateway's outbox can be read back at
 * /sms/api/v1/messages?to=+39..., as the phone would receive the messages.
 * <p>
 * The cloud account starts with two confirmed users and four machines:
 * <ul>
 * <li>login account: demo@standin.example, password Demo-pass-1 (the Wi-Fi console C0070001 linked);</li>
 * <li>other@standin.example, password Other-pass-2 (machine KL00000103 linked, refused to any
 * other user);</li>
 * <li>machines KL00000101 and KL00000104 belong to nobody yet: the app's registration step links
 * one to the user signed in.</li>
 * </ul>
 * A console asks for its own registration at /kct/tools/registration?serial=.. (no sign-in): it is
 * registered while its machine is linked to a user.
 * A new registration stays unconfirmed until the link written to the standard output
 * (/kct/users/confirm?email=..&amp;token=..) is opened. Nothing is ever bought: features stay
 * inactive, the market is empty, scratch codes and special USB keys are unknown.
 */
public final class KctStandIn {

    private KctStandIn() {
    }

    public static void install(StandInServer server) {
        CloudAccountStandIn cloudAccount = new CloudAccountStandIn();
        server.register(CloudAccountStandIn.PREFIX + "/", cloudAccount);
        server.register(HelpDeskStandIn.PREFIX + "/", new HelpDeskStandIn(cloudAccount));
        server.register(AddressSearchStandIn.PREFIX + "/", new AddressSearchStandIn());
        server.register(SmsGatewayStandIn.PREFIX + "/", new SmsGatewayStandIn());
        server.register(WebsiteStandIn.PREFIX + "/", new WebsiteStandIn(cloudAccount));
    }
}
