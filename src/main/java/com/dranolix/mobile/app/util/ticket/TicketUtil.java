package com.dranolix.mobile.app.util.ticket;

import android.net.Uri;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.TicketStatus;
import com.dranolix.mobile.app.util.DateTimeUtil;
import com.dranolix.mobile.app.util.attachment.AttachmentUtil;
import com.dranolix.mobile.app.util.file.FilePathUtil;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TicketUtil {

  /**
   * Short date and time style of the device locale, used for the full date and time string.
   */
  static DateFormat outputFormat = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.SHORT, SimpleDateFormat.SHORT);

  /**
   * Convert a date received from the server
   * into the format user readable
   *
   * @param dateTmp date as received from the server
   * @return the formatted date for the user
   */
  public static String getDateFormat(String dateTmp) {
    // Null or unparsable input makes requireNonNull or the parser throw, and "" is returned.
    try {
      return outputFormat.format(Objects.requireNonNull(DateTimeUtil.getDateFromServerResponse(dateTmp)));
    } catch (Exception e) {
      return "";
    }
  }

  public static String getDateChat(String dateTmp) {
    try {
      // Gives the date part only, in the short style of the device locale. On failure "" is
      // returned.
      return DateFormat.getDateInstance(DateFormat.SHORT).format(Objects.requireNonNull(DateTimeUtil.getDateFromServerResponse(dateTmp)));
    } catch (Exception e) {
      return "";
    }
  }

  public static String getDateCompleteChat(String dateTmp) {
    try {
      // Gives the date, a newline, then the time. If either part fails, the
      // whole result is "".
      return getDateChat(dateTmp) + "\n" + DateFormat.getTimeInstance(DateFormat.SHORT).format(Objects.requireNonNull(DateTimeUtil.getDateFromServerResponse(dateTmp)));
    } catch (Exception e) {
      return "";
    }
  }

  public static String getPathFile(Uri value) {
    // FilePathUtil is tried first. When it gives null, the last segment of the Uri path is used as
    // the name.
    String path = FilePathUtil.getPath(MainContext.getInstance().getContext(), value);
    if (path == null) {
      path = value.getPath();
      int cut = path.lastIndexOf(File.separator);
      if (cut != -1) {
        path = path.substring(cut + 1);
      }
    }
    // A path ending in the separator leaves an empty name, so the full Uri path is returned
    // instead.
    return (path == null || path.isEmpty()) ? value.getPath() : path;
  }

  public static String[] getMimeType() {
    return AttachmentUtil.getMimeTypePermitted();
  }

  public static int getSupportChipsStyle(TicketStatus status) {
    return 0;
  }

  public static String getDiscussionContent(UserProfileBean user, TicketDiscussion discussion) {
    String ret = discussion.getContent();
    if (user != null && discussion.isUser()) {
      // Strips the "Name Surname - " prefix from the user's own messages. replace removes every
      // occurrence of it, not only the leading one.
      String removeString = user.getName() + " " + user.getSurname() + " - ";
      if (ret.startsWith(removeString))
        ret = ret.replace(removeString, "");
    }
    return ret;
  }

  /**
   * A null tool gives null. Otherwise the list lists the cover email first, holds one entry when
   * both addresses match ignoring case, and is empty when neither is set.
   */
  public static List<String> getSecondaryContactsEmail(Tool support) {
    if (support != null) {
      List<String> contactsSecondary = new ArrayList<>();
      String support_cover_email = support.getWholesaler_email();
      Wholesaler support_wholesaler = support.getWholesaler();
      if (support_wholesaler != null && support_wholesaler.getEmail() != null) {
        if (support_cover_email != null) {
          if (support_cover_email.toLowerCase().equals(support_wholesaler.getEmail().toLowerCase())) {
            contactsSecondary.add(support_cover_email);
          } else {
            contactsSecondary.add(support_cover_email);
            contactsSecondary.add(support_wholesaler.getEmail());
          }
        } else
          contactsSecondary.add(support_wholesaler.getEmail());
      } else {
        if (support_cover_email != null)
          contactsSecondary.add(support_cover_email);
      }
      return contactsSecondary;
    } else return null;
  }
}
