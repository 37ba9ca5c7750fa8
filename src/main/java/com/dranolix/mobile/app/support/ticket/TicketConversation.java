/*
 * Package-private class with no fields or methods of its own.
 */
package com.dranolix.mobile.app.support.ticket;

class TicketConversation {

}
