/*
 * Builds Android dialog content from message-argument strings. createImagePanel looks for the
 * argument that starts with "||" and splits it into panel pieces. Each piece holds a panel name
 * and, after a "<#" or "<*#" separator, SVG markup or a base64 image. generateBitmap and
 * getBitmapFromSvgString turn the pieces into bitmaps, and the createCanvasFromBitmap overloads
 * compose them into one ImageView bitmap. The other static helpers fill "{...}" placeholders from
 * "key=value" pairs, map jaw/side/stop values to a mipmap id, pick dialog gravity and build
 * jaw-setup cards; several of them read the activity held by MainContext, so it must be set before
 * they are called.
 */
package com.dranolix.mobile.app.gui.dialog.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {
   
   
   /**
    * Returns null unless some argument starts with "||" and displayMsg is still true after the
    * pieces are parsed. Otherwise it returns an ImageView showing one composed bitmap, with a
    * minimum height tied to the display height.
    */
   public static ImageView createImagePanel(Context _context,  String[] _messageArgs) {
   
      ImageView layout = new ImageView(_context);
      boolean isSvg = false;
      String[] svgimages = null;
      // Passed as the x offset for the top and front images in the three-bitmap compose. It drops
      // from 188 to 72 when the jaw configuration SVG still contains the "XXXXX" text marker.
      int jawSetWidth = 188;
      Bitmap bmpAll = null, bmpTopImage = null, bmpFrontImage = null, bmpGraphicMessage = null;
      int separtorCharacterNum = 0;
      // Every argument must have at least two characters, or substring throws. If several
      // arguments start with "||", only the last one's pieces are used.
      for (int i = 0; i < _messageArgs.length; i++) {
         String strCheck = _messageArgs[i].substring(0, 2);
         if (strCheck.equals("||")) {
            // The leading "||" makes the first piece empty. That piece matches no panel name and
            // is skipped below.
            svgimages = _messageArgs[i].split("\\|\\|");//split svg images
            Log.d("SdkwUserRequest", _messageArgs[i]);
            isSvg = true;
         }
      }
   
      boolean mergeTopFront = false;
      // Starts true here because this value is only read inside the isSvg branch.
      boolean displayMsg = isSvg;
      String svgStrSeparator = "";
      if (isSvg && svgimages != null) {
         boolean isGraphicMessage = false;
         // "<#" precedes an SVG image, "<*#" an embedded base64 image
         boolean isSvgFormat = false;
         // The separator and trim count carry over between pieces, so a piece with neither marker
         // reuses those of the last piece that had one. "<*#" is tested after "<#", so a piece
         // containing both is treated as base64.
         for (int i = 0; i < svgimages.length; i++) {
            if (svgimages[i].contains("<#")) {
               svgStrSeparator = "<#";
               isSvgFormat = true;
               separtorCharacterNum = 2;
            }
            if (svgimages[i].contains("<*#")) {
               isSvgFormat = false;
               svgStrSeparator = "<*#";
               separtorCharacterNum = 0;
            }
            // The else-if order means a piece naming several panels is handled only as the first
            // one matched.
            if (svgimages[i].contains("jawConfigurationPanel")) {
               String[] temp = svgimages[i].split(svgStrSeparator);
               if (temp.length > 0) {
                  displayMsg = true;
               } else {
                  displayMsg = false;
               }
                 // temp[1] is the text after the first separator, and a piece without the
                 // separator throws here. For "<#" pieces the last two characters are cut off; for
                 // "<*#" pieces nothing is cut.
                 String imgstr = temp[1].substring(0, temp[1].length() - separtorCharacterNum);
                 if (imgstr.contains("XXXXX</text")) {
                    jawSetWidth = 72;
                 }
               // The jaw-set bitmap is drawn from an Android view, not from imgstr. imgstr is read
               // here only for the width marker check.
               bmpAll = generateBitmapJawSetFromData(_messageArgs, _context);
            }
   
            else if (svgimages[i].contains("topViewPanel")) {
               String[] temp = svgimages[i].split(svgStrSeparator);
               if (temp.length > 0) {
                  displayMsg = true;
               } else {
                  displayMsg = false;
               }
               String imgstr = temp[1].substring(0, temp[1].length() - separtorCharacterNum);
               bmpTopImage = generateBitmap(isSvgFormat, imgstr);
            }
            else if (svgimages[i].contains("frontViewPanel")) {
               String[] temp = svgimages[i].split(svgStrSeparator);
               if (temp.length > 0) {
                  displayMsg = true;
               } else {
                  displayMsg = false;
               }
               String imgstr = temp[1].substring(0, temp[1].length() - separtorCharacterNum);
               bmpFrontImage = generateBitmap(isSvgFormat, imgstr);
               // Having a front view switches the compose below to the three-bitmap layout.
               mergeTopFront = true;
            }
            else if (svgimages[i].contains("graphicMessage")) {
               String temp[] = svgimages[i].split(svgStrSeparator);
               if (temp.length > 0) {
                  displayMsg = true;
               } else {
                  displayMsg = false;
               }
               String imgstr = temp[1].substring(0, temp[1].length() - separtorCharacterNum);
               bmpGraphicMessage = generateBitmap(isSvgFormat, imgstr);
               isGraphicMessage = true;
            }
   
         }
         Log.d("SdkwUserRequest", "dimension separator: " + separtorCharacterNum);
   
         if (displayMsg) {
            Bitmap layoutBitmap = null;
            int dialogHeight;
            int dialogWeight = DisplayUtil.getDisplayWidth(_context);
            int displayHeight = DisplayUtil.getDisplayHeight(_context);
            // A graphic message wins over the panel layouts. With a 1920 px display height it gets
            // a 480 px minimum height, while the panel layouts get 640 px.
            if (isGraphicMessage) {
               layoutBitmap = createCanvasFromBitmap(bmpGraphicMessage);
               dialogHeight = displayHeight / 4;
            } else if (mergeTopFront) {
               // Draws bmpAll at x 0, the top image at x jawSetWidth and the front image below it.
               layoutBitmap = createCanvasFromBitmap(bmpAll, bmpTopImage, bmpFrontImage, jawSetWidth);
               dialogHeight = displayHeight / 3;
            } else {
               // This overload copies only the top image, so bmpAll and jawSetWidth do not appear
               // in the result.
               layoutBitmap = createCanvasFromBitmap(bmpAll, bmpTopImage, jawSetWidth);
               dialogHeight = displayHeight / 3;
            }
            layout.setImageBitmap(layoutBitmap);
            // Landscape doubles the minimum height, so a 480 px value becomes 960 px.
            layout.setMinimumHeight(DisplayUtil.isLandscape(_context)? dialogHeight * 2 : dialogHeight);
            return layout;
         } else {
            return null;
         }
      } else {
         return null;
      }
   }
   /**
    * Like generateBitmap, but before rendering it rewrites the SVG for the narrow jaw-set layout.
    */
   private static Bitmap generateBitmapJawSet(boolean isSvg, String imgstr) {
      Bitmap panel = null;
      if (isSvg) {
         // Removes the "XXXXX" marker before "</text", changes a width="188" attribute to 72 and
         // moves translate(106 to translate(10. Size is read after the rewrite, so the new width
         // is the one that counts.
         String newSvgString = imgstr.replace("XXXXX</text", "</text").replace("width=\"188\"", "width=\"72\"")
                                    .replace("transform=\"translate(106", "transform=\"translate(10");
         int svgWidth = getWidthFromSvg(newSvgString);
         int svgHeight = getHeightFromSvg(newSvgString);
         panel = getBitmapFromSvgString(newSvgString, svgWidth, svgHeight);
      } else {
         // Skips "base64" plus the one character after it and stops at the next double quote. For
         // example, base64,abc" yields abc.
         String svgStr = imgstr.substring(imgstr.indexOf("base64") + 7);
         svgStr = svgStr.substring(0, svgStr.indexOf('\"'));
         panel = ImageUtil.decodeImageFromString(svgStr);
      }
      return panel;
   }
   
   /**
    * The bitmap size comes from getBitmapFromView's fixed 100 by 45 dp box, not from _data. The
    * layout is built with WRAP_CONTENT params and horizontal orientation.
    */
   private static Bitmap generateBitmapJawSetFromData(String[] _data, Context _context) {
      LinearLayout linearLayout = new LinearLayout(_context);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                LinearLayout.LayoutParams.WRAP_CONTENT);
      linearLayout.setLayoutParams(params);
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      
      
      return getBitmapFromView(linearLayout);
      
   }

   /**
    * Renders any view into a new ARGB_8888 bitmap of 100 by 45 dp, converted to pixels using the
    * main activity from MainContext. It does this by measuring, laying out at origin (0,0) and
    * drawing into a canvas, in that order. The view's own size settings do not change the bitmap
    * size.
    */
   public static Bitmap getBitmapFromView(View view) {
      view.measure(ImageUtil.dpToPixel(100,MainContext.getInstance().getMainActivity()), ImageUtil.dpToPixel(45,MainContext.getInstance().getMainActivity()));
      Bitmap returnedBitmap = Bitmap.createBitmap((int) Math.ceil(ImageUtil.dpToPixel(100,MainContext.getInstance().getMainActivity())),
                                          (int) Math.ceil(ImageUtil.dpToPixel(45,MainContext.getInstance().getMainActivity())), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(returnedBitmap);
      view.layout(0,0, ImageUtil.dpToPixel(100,MainContext.getInstance().getMainActivity()), ImageUtil.dpToPixel(45,MainContext.getInstance().getMainActivity()));

      view.draw(canvas);

      return returnedBitmap;
   }

   /**
    * SVG input is sized from its first rect element and rendered with the "XXXXX" text marker
    * removed. Other input is treated as a base64 image embedded in quoted text.
    */
   private static Bitmap generateBitmap(boolean isSvg, String imgstr) {
      Bitmap bmp = null;
      if (isSvg) {
         // The size is read before the marker is stripped. That works because the marker sits in
         // text content, not in the rect attributes.
         int svgWidth = getWidthFromSvg(imgstr);
         int svgHeight = getHeightFromSvg(imgstr);
         String newSvgString = imgstr.replace("XXXXX</text", "</text");
         bmp = getBitmapFromSvgString(newSvgString, svgWidth, svgHeight);
      } else {
         String svgStr = imgstr.substring(imgstr.indexOf("base64") + 7);
         svgStr = svgStr.substring(0, svgStr.indexOf('\"'));
         bmp = ImageUtil.decodeImageFromString(svgStr);
      }
      return bmp;
   }
   
   /**
    * Parses and renders the SVG at the given size, unless the document has a viewBox. Returns null
    * if parsing fails.
    */
   private static Bitmap getBitmapFromSvgString(String svgCode, double svgWidth, double svgHeight) {
      Bitmap bitmap = null;
      try {
         SVG svg = SVG.getFromString(svgCode);
         // A viewBox replaces the parsed sizes. For example, a viewBox 72.5 wide and 40 high gives
         // a 73 by 40 bitmap after rounding up.
         if (svg.getDocumentViewBox() != null) {
            svgWidth = svg.getDocumentViewBox().width();
            svgHeight = svg.getDocumentViewBox().height();
         }
         bitmap = Bitmap.createBitmap((int) Math.ceil(svgWidth),
                                      (int) Math.ceil(svgHeight),
                                      Bitmap.Config.ARGB_8888);
         Canvas bmcanvas = new Canvas(bitmap);
         // Clear background
         bmcanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
   
         // Render our document onto our canvas
         svg.renderToCanvas(bmcanvas);
      } catch (SVGParseException e) {
         e.printStackTrace();
      }
      return bitmap;
      
   }
   
   
   
   /**
    * Copies one bitmap at the same size and config. A null or failing input is caught and turns
    * into null.
    */
   private static Bitmap createCanvasFromBitmap(Bitmap bmp1) {
      try {
         Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
         Canvas canvas = new Canvas(bmOverlay);
         canvas.drawBitmap(bmp1, 0, 0, null);
         return bmOverlay;
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }
   /**
    * The result is a copy of bmp2 alone, and adjust is never read. Any exception, such as a null
    * bmp2, returns null.
    */
   private static Bitmap createCanvasFromBitmap(Bitmap bmp1, Bitmap bmp2, int adjust) {
      try {
         Bitmap bmOverlay = Bitmap.createBitmap(bmp2.getWidth(), bmp2.getHeight(), bmp2.getConfig());
         Canvas canvas = new Canvas(bmOverlay);
         canvas.drawBitmap(bmp2, 0, 0, null);
         return bmOverlay;
   
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }
   /**
    * Lays out up to three bitmaps. bmp1 goes at the top left, bmp2 at the top starting at x
    * adjust, and bmp3 sits under both, bottom-aligned at x adjust. bmp1 and bmp3 may be null, but
    * bmp2 supplies the config, so a null bmp2 is caught and returns null.
    */
   private static Bitmap createCanvasFromBitmap(Bitmap bmp1, Bitmap bmp2, Bitmap bmp3, int adjust) {
      try {
   
         int bmp1Width = bmp1==null?0:bmp1.getWidth();
         int bmp2Width = bmp2==null?0:bmp2.getWidth();
         int bmp1Height = bmp1==null?0:bmp1.getHeight();
         int bmp2Height = bmp2==null?0:bmp2.getHeight();
         int bmp3Height = bmp3==null?0:bmp3.getHeight();
         // Example: bmp1 263x118, bmp2 300x200 and bmp3 300x150 give a 563 by 350 canvas. bmp3
         // starts at y 200. With adjust 188, bmp2 overlaps part of bmp1.
         int newWidth  = bmp1Width + bmp2Width ;
         int maxHeight = bmp1Height > bmp2Height ? bmp1Height : bmp2Height;
         maxHeight +=bmp3Height;
         Bitmap bmOverlay = Bitmap.createBitmap(newWidth, maxHeight, bmp2.getConfig());
         Canvas canvas = new Canvas(bmOverlay);
         if (bmp1 != null) canvas.drawBitmap(bmp1, 0, 0, null);
         canvas.drawBitmap(bmp2, (float)adjust, 0, null);
         if (bmp3 != null) canvas.drawBitmap(bmp3, (float)adjust, maxHeight - bmp3Height, null);
         return bmOverlay;
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }
   
   
   /**
    * Reads the width attribute of the first "rect x=" element. If that text is missing, the
    * substring call throws.
    */
   private static int getWidthFromSvg(String svgAll) {
      String rect = svgAll.substring(svgAll.indexOf("rect x="), svgAll.length());
      int start = rect.indexOf("width=");
      // start+7 skips `width="` and four characters are kept. For `width="188" h` the slice is
      // `188"`, which parses as 188, so at most four digits are read.
      String width = rect.substring(start + 7, start + 11).trim();
      // Because \D matches every non-digit, everything except digits is removed, and a value with
      // no digits throws NumberFormatException.
      String retValue = width.replaceAll("[\\Da-z]", "");
      return Integer.parseInt(retValue);
   }
   
   /**
    * Same as getWidthFromSvg, but for height: start+8 skips `height="`, and four characters are
    * kept and reduced to digits.
    */
   private static int getHeightFromSvg(String svgAll) {
      String rect = svgAll.substring(svgAll.indexOf("rect x="), svgAll.length());
      int start = rect.indexOf("height=");
      String height = rect.substring(start + 8, start + 12).trim();
      String retValue = height.replaceAll("[\\Da-z]", "");
      return Integer.parseInt(retValue);
   }
   
   
   /**
    * Fills the message from "key=value" entries; null or empty data returns the message unchanged.
    * For example, "Set {a} to {b}" with ["jaw=A","stop=TIP"] becomes "Set A to TIP". Placeholders
    * are matched to entries by position, not by name.
    */
   public static String insertDataIntoMessage(String _message, String[] arrayData) {
      if (null != arrayData && arrayData.length >= 1) {
         if (_message.contains("{")) {
            List<String> lCurlyBraces = new ArrayList<>();
            String tempMessage = _message;
            // Each pass takes the text from the first "{" to the first "}", inclusive, then
            // deletes it from the working copy. The loop ends when either brace is gone.
            while(tempMessage.contains("{") && tempMessage.contains("}")) {
              String tmp =  tempMessage.substring(tempMessage.indexOf("{"), tempMessage.indexOf("}") + 1);
              lCurlyBraces.add(tmp);
              // replace removes every occurrence, so a repeated placeholder is collected once. All
              // its copies then receive the same data entry.
              tempMessage = tempMessage.replace(tmp, "");
            }
            for (int i = 0; i < lCurlyBraces.size(); ++i) {
               // Placeholders beyond the number of data entries stay in the message as written.
               if (i < arrayData.length) {
                  String value = arrayData[i];
                  if (value.contains("=")) {
                     String [] splitArr = value.split("=");
                     // Only entries with exactly one "=" are used. For example, "a=b=c" or "abc"
                     // leave the placeholder in place.
                     if (splitArr.length == 2) {
                        _message = _message.replace(lCurlyBraces.get(i),splitArr[1]);
                     }
                  }
               }
            }
            return _message;
         } else {
            // Without braces, the value after the first "=" (or the whole entry) is appended after
            // a space. For example, "Width" with ["w=5"] gives "Width 5".
            String value = arrayData[0];
            if (arrayData[0].toLowerCase().indexOf("=") != -1) {
               String[] tmp = arrayData[0].split("=");
               if (null != tmp && tmp.length>1) {
                  value = tmp[1];
               }
            }
            return _message + " " + value;
         }
      }
      return _message;
   }
   
   
    /**
     * Returns null unless the first entry starts with "jaw", ignoring case. Otherwise it reads
     * jaw, side and stop and returns the matching mipmap id, or null if there is none.
     */
    public static Integer getVisualInstrucionImageRefId(String[] _messageData){
        String jaw = null, side = null, stop = null;
        if (_messageData instanceof String []) {
            if ((_messageData!=null)&&(_messageData.length > 0) && _messageData[0].toLowerCase().startsWith("jaw")) {
                for (String line : _messageData) {
                    String[] dataSplit = line.split("=");
                    // Keys are compared in lower case, but values stay exactly as given. A later
                    // entry with the same key overwrites an earlier one, and entries without
                    // exactly one "=" are ignored.
                    if (dataSplit.length == 2) {
                        if (dataSplit[0].toLowerCase().equals("jaw")) {
                            jaw = dataSplit[1];
                        }
                        if (dataSplit[0].toLowerCase().equals("side")) {
                            side = dataSplit[1];
                        }
                        if (dataSplit[0].toLowerCase().equals("stop")) {
                            stop = dataSplit[1];
                        }
                    }
                }
            } else {
                return null;
            }
        }
        // Each id needs an exact, case-sensitive match of all three values, including the literal
        // stop value "SHULDER". A matching branch with an empty body falls through to the checks
        // below.
        if (jaw.equals("A") && side.equals("A") && stop.equals("TIP")) {
            return R.mipmap.jaw_a_side_a_stop_tip;
        }
        
         if (jaw.equals("A") && side.equals("A") && stop.equals("SHULDER")) {
            return R.mipmap.jaw_a_side_a_stop_shoulder;
         }
         if (jaw.equals("A") && side.equals("A") && stop.equals("AS")) {
            return R.mipmap.jaw_a_side_a_stop_as;
         }
         if (jaw.equals("A") && side.equals("A") && stop.equals("AD02")) {
            return R.mipmap.jaw_a_side_a_stop_ad02;
         }
         if (jaw.equals("A") && side.equals("A") && stop.equals("AD03")) {
            return R.mipmap.jaw_a_side_a_stop_ad03;
         }
         if (jaw.equals("A") && side.equals("A") && stop.equals("AV08")) {
            return R.mipmap.jaw_a_side_a_stop_av08;
         }
         if (jaw.equals("B") && side.equals("B") && stop.equals("TIP")) {
            return R.mipmap.jaw_b_side_b_stop_tip;
         }
         if (jaw.equals("B") && side.equals("B") && stop.equals("SHULDER")) {
            return R.mipmap.jaw_b_side_b_stop_shoulder;
         }
         if (jaw.equals("B") && side.equals("B") && stop.equals("BS")) {
         }
         if (jaw.equals("C") && side.equals("C") && stop.equals("TIP")) {
            return R.mipmap.jaw_c_side_c_stop_tip;
         }
         if (jaw.equals("C") && side.equals("C") && stop.equals("SHULDER")) {
            return R.mipmap.jaw_c_side_c_stop_shoulder;
         }
         if (jaw.equals("C") && side.equals("C") && stop.equals("CS")) {
            return R.mipmap.jaw_c_side_c_stop_cs;
         }
         if (jaw.equals("C") && side.equals("C") && stop.equals("AD01")) {
            return R.mipmap.jaw_c_side_c_stop_ad01;
         }
         if (jaw.equals("C") && side.equals("C") && stop.equals("AD03")) {
            return R.mipmap.jaw_c_side_c_stop_ad03;
         }
         if (jaw.equals("C") && side.equals("C") && stop.equals("AD04")) {
            return R.mipmap.jaw_c_side_c_stop_ad04;
         }
         if (jaw.equals("D") && side.equals("D") && stop.equals("TIP")) {
            return R.mipmap.jaw_d_side_d_stop_tip;
         }
         if (jaw.equals("D") && side.equals("D") && stop.equals("SHULDER")) {
            return R.mipmap.jaw_d_side_d_stop_shoulder;
         }
         if (jaw.equals("D") && side.equals("D") && stop.equals("DS")) {
         }
         if (jaw.equals("D") && side.equals("D") && stop.equals("AD05")) {
            return R.mipmap.jaw_d_side_d_stop_ad05;
         }
         if (jaw.equals("G") && side.equals("DEFAULT") && stop.equals("GS")) {
            return R.mipmap.jaw_g_side_default_stop_gs;
         }
         if (jaw.equals("G") && side.equals("DEFAULT") && stop.equals("G0")) {
            return R.mipmap.jaw_g_side_default_stop_g0;
         }
         if (jaw.equals("G") && side.equals("DEFAULT") && stop.equals("G1")) {
            return R.mipmap.jaw_g_side_default_stop_g1;
         }
         if (jaw.equals("G") && side.equals("DEFAULT") && stop.equals("G2")) {
            return R.mipmap.jaw_g_side_default_stop_g2;
         }
         if (jaw.equals("G") && side.equals("DEFAULT") && stop.equals("G2")) {
            return R.mipmap.jaw_g_side_default_stop_g2;
         }
         if (jaw.equals("G") && side.equals("DEFAULT") && stop.equals("F")) {
            return R.mipmap.jaw_g_side_default_stop_f;
         }
         if (jaw.equals("C01") && side.equals("C01_0") && stop.equals("STOP-0")) {
            return R.mipmap.jaw_c01_side_c01_0_stop_stop_0;
         }
         if (jaw.equals("C01") && side.equals("C01_0") && stop.equals("STOP-1")) {
            return R.mipmap.jaw_c01_side_c01_0_stop_stop_1;
         }
      // This is reached for every combination not listed above, including all "Q" jaws. So the
      // error is logged even when a Q fallback is then returned.
      Log.e("getVisualInstrucion", "missing image: jaw=[" +jaw + "] side=["+side+"] stop=["+stop+"]");

      // For jaw "Q" only the side is checked and stop is ignored. A "DEFAULT" side shares the side
      // A image.
      if (jaw.equals("Q") && side.equals("DEFAULT") ) {
         return R.mipmap.jaw_q_side_a;
      }
      if (jaw.equals("Q") && side.equals("A") ) {
         return R.mipmap.jaw_q_side_a;
      }
      if (jaw.equals("Q") && side.equals("B") ) {
         return R.mipmap.jaw_q_side_b;
      }
      if (jaw.equals("Q") && side.equals("C") ) {
         return R.mipmap.jaw_q_side_c;
      }
      if (jaw.equals("Q") && side.equals("D") ) {
         return R.mipmap.jaw_q_side_d;
      }

      return null;
    }
   
   /**
    * Compute the gravity of alert/popup based on screen orientation
    * @param _context to check the display information
    * @return the gravity to use on showing popup or dialog
    */
   public static int getSearchDialogPosition(final Context _context) {
      int gravity;
      // Gravity.END places the popup at the end edge in portrait: the right edge in left-to-right
      // layouts.
      if (DisplayUtil.isLandscape(_context)) {
         gravity = Gravity.CENTER;
      } else {
         gravity = Gravity.END;
      }
      return gravity;
   }

   /**
    * Returns one card per "jaw", "side" or "stop" entry, in input order; other entries are
    * skipped. Cards are inflated from card_jawset with no parent, so their layout params are set
    * here.
    */
   public static List<View> getJawSetup(String [] messageData){
      List<View> listViews = new ArrayList<>();

      for(String piece : messageData) {
         String[] dataSplit = piece.split("=");
         View view = null;
         // Keys must match exactly, including case, unlike the lower-cased keys in
         // getVisualInstrucionImageRefId.
         if(dataSplit[0].equals("jaw") || dataSplit[0].equals("side") || dataSplit[0].equals("stop")) {
            view = MainContext.getInstance().getMainActivity().getLayoutInflater().inflate(R.layout.card_jawset,null);
            TextView title_jawset = view.findViewById(R.id.title_jawset);
            String translate = null;
            // "jaw" and "side" get translated titles. "stop" reaches the default branch and shows
            // the raw key.
            switch(dataSplit[0]){
               case "jaw":
                  translate = TranslationUtil.getStringByMessageId("asset.std.jaw");
                  break;
               case "side":
                  translate = TranslationUtil.getStringByMessageId("cut.workbar.side");
                  break;
               default:
                  translate = dataSplit[0];
            }
            title_jawset.setText(translate);
            TextView value_jawset = view.findViewById(R.id.value_jawset);
            value_jawset.setText(dataSplit[1]);

            int width = ImageUtil.getScreenWidth(MainContext.getInstance().getMainActivity());
            // Four cards fit across the screen. For example, a 1080 px screen gives 1080/4-16 =
            // 254 px per card.
            width = width/4-16;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,ImageUtil.dpToPixel(45,MainContext.getInstance().getMainActivity()));
            // The 8 is used as pixels, not dp. It separates each card from the next.
            params.setMarginEnd(8);
            view.setLayoutParams(params);

            listViews.add((view));
         }
      }
      return  listViews;
   }
   
}
