/*
 * Lets one touch listener class drive the five image buttons of the ClrPltAbb activity and the
 * press handling of a ListPopup, with type choosing which. For a button, DOWN swaps in the pressed
 * drawable, and UP restores the normal one and then launches an intent. The intent opens a web
 * page, the store listing, a video link, a share chooser or an email chooser. The popup branch
 * schedules or cancels the popup's resize runnable from press timing.
 */
package app.palette;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.colorspaletteproportions.ClrPltAbb;
import com.valrolio.colorspaletteproportions.R;

import popup.ListPopup;
import share.ShareIntentBuilder;

import java.util.ArrayList;

/**
 * type picks the button. Types 0 to 4 expect target to be a ClrPltAbb, and any other type expects
 * a ListPopup.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
                /**
                 * Selects the branch in onTouch and stays fixed for the listener's life.
                 */
                public final int type;
                /**
                 * Cast in each branch at touch time, so a target of the wrong class fails only on
                 * its first touch.
                 */
                public final Object target;

                public ButtonTouchListener(int type, Object target) {
                    this.type = type;
                    this.target = target;
                }

                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    // Button branches return true and so consume every event they see, which keeps
                    // the view's own click handling from running. The popup branch returns false
                    // and lets the event pass on.
                    switch (this.type) {
                        case 0:
                            // MOVE and CANCEL match neither branch, so a cancelled press keeps the
                            // pressed drawable.
                            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                                ((ClrPltAbb)this.target).webButton.setBackgroundResource(R.drawable.webk);
                            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                                ClrPltAbb activity = (ClrPltAbb)this.target;
                                activity.webButton.setBackgroundResource(R.drawable.web);
                                // The page address comes from a string resource, so it can change
                                // without touching this code.
                                String url = activity.getString(R.string.strmweb);
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                activity.startActivity(i);
                            }

                            return true;
                        case 1:
                            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                                ((ClrPltAbb)this.target).adsButton.setBackgroundResource(R.drawable.adsk);
                            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                                ClrPltAbb activity = (ClrPltAbb)this.target;
                                activity.adsButton.setBackgroundResource(R.drawable.ads);

                                // The store scheme is tried first. If no app handles it,
                                // startActivity throws ActivityNotFoundException and the catch
                                // opens the same listing as a web URL. Both use the activity's
                                // storeAppId.
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((ClrPltAbb)this.target).storeAppId));
                                    ((ClrPltAbb)this.target).startActivity(i);
                                } catch (ActivityNotFoundException notFound) {
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.storeAppId));
                                    activity.startActivity(i);
                                }
                            }

                            return true;
                        case 2:
                            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                                ((ClrPltAbb)this.target).tubeButton.setBackgroundResource(R.drawable.cttubek);
                            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                                ClrPltAbb activity = (ClrPltAbb)this.target;
                                activity.tubeButton.setBackgroundResource(R.drawable.cttube);
                                // tubeUrl is read from the activity at touch time, so it must be
                                // set before the first UP.
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.tubeUrl));
                                activity.startActivity(i);
                            }

                            return true;
                        case 3:
                            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                                ((ClrPltAbb)this.target).shareButton.setBackgroundResource(R.drawable.ctsharek);
                            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                                ClrPltAbb activity = (ClrPltAbb)this.target;
                                activity.shareButton.setBackgroundResource(R.drawable.ctshare);
                                // The builder's fields are used directly. Type and text go onto
                                // its intent here, and each address list and the stream list are
                                // merged in below before the chooser starts.
                                ShareIntentBuilder shareBuilder = new ShareIntentBuilder(activity);
                                Intent shareIntent = shareBuilder.intent;
                                shareIntent.setType("text/plain");
                                shareBuilder.chooserTitle = "Chooser title";
                                shareIntent.putExtra(Intent.EXTRA_TEXT,
                                        "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                                Context context = shareBuilder.context;
                                ArrayList<String> toAddresses = shareBuilder.toAddresses;
                                // Each address list that is present is merged into its extra and
                                // then cleared on the builder, so running the steps again would
                                // not add it twice.
                                if (toAddresses != null) {
                                    shareBuilder.combineArrayExtra(Intent.EXTRA_EMAIL, toAddresses);
                                    shareBuilder.toAddresses = null;
                                }
                                ArrayList<String> ccAddresses = shareBuilder.ccAddresses;
                                if (ccAddresses != null) {
                                    shareBuilder.combineArrayExtra(Intent.EXTRA_CC, ccAddresses);
                                    shareBuilder.ccAddresses = null;
                                }
                                ArrayList<String> bccAddresses = shareBuilder.bccAddresses;
                                if (bccAddresses != null) {
                                    shareBuilder.combineArrayExtra(Intent.EXTRA_BCC, bccAddresses);
                                    shareBuilder.bccAddresses = null;
                                }
                                ArrayList<Uri> streams = shareBuilder.streams;
                                // Attach the streams as clip data; nothing to attach when there are none
                                attachStreams: {
                                    // Zero or one stream uses ACTION_SEND, and more than one uses
                                    // ACTION_SEND_MULTIPLE. With no streams, any old stream extra,
                                    // clip data and read grant are removed, and the labeled break
                                    // skips building clip data. With one stream, it goes in as a
                                    // single EXTRA_STREAM.
                                    if (!(streams != null && streams.size() > 1)) {
                                        shareIntent.setAction(Intent.ACTION_SEND);
                                        if (streams == null || streams.isEmpty()) {
                                            shareIntent.removeExtra(Intent.EXTRA_STREAM);
                                            shareIntent.setClipData(null);
                                            shareIntent.setFlags(shareIntent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            break attachStreams;
                                        }
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
                                    } else {
                                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
                                    }
                                    CharSequence text = shareIntent.getCharSequenceExtra(Intent.EXTRA_TEXT);
                                    String htmlText = shareIntent.getStringExtra(Intent.EXTRA_HTML_TEXT);
                                    // The first clip item carries the text and HTML extras
                                    // together with the first stream. Example with 3 streams: item
                                    // 0 holds the text plus stream 0, and the loop adds streams 1
                                    // and 2 as plain URI items.
                                    ClipData clipData = new ClipData(null, new String[]{shareIntent.getType()},
                                            new ClipData.Item(text, htmlText, null, streams.get(0)));
                                    int size = streams.size();
                                    for (int index = 1; index < size; index++) {
                                        clipData.addItem(new ClipData.Item(streams.get(index)));
                                    }
                                    shareIntent.setClipData(clipData);
                                    // The read grant lets the receiving app open the stream URIs
                                    // listed in the clip data.
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                context.startActivity(Intent.createChooser(shareIntent, shareBuilder.chooserTitle));
                            }

                            return true;
                        case 4:
                            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                                ((ClrPltAbb)this.target).mailButton.setBackgroundResource(R.drawable.ctmailk);
                            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                                ClrPltAbb activity = (ClrPltAbb)this.target;
                                activity.mailButton.setBackgroundResource(R.drawable.ctmail);
                                // ACTION_SENDTO with a mailto URI limits the handlers to email
                                // apps, and the recipient travels in the URI rather than in an
                                // extra.
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@app.example", null));

                                // Add extra details like subject and body
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "colorspaletteproportions");
                                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                                activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                            }

                            return true;
                        default:
                            // This branch never consumes the event, so the view still gets its
                            // normal touch handling.
                            int action = e.getAction();
                            int x = (int)e.getX();
                            int y = (int)e.getY();
                            // Coordinates are relative to the touched view. A DOWN only counts
                            // when it lands in the range [0, width) by [0, height) of the popup
                            // while it is showing.
                            ListPopup listPopup = (ListPopup) this.target;
                            // Example: for a 300 by 200 popup, a DOWN at (150, 50) schedules the
                            // resize runnable 250 ms later, while a DOWN at (310, 50) or (150, -5)
                            // does nothing.
                            if (action == MotionEvent.ACTION_DOWN && listPopup.popup != null && listPopup.popup.isShowing() && x >= 0 && x < listPopup.popup.getWidth() && y >= 0 && y < listPopup.popup.getHeight()) {
                                listPopup.handler.postDelayed(listPopup.resizePopupRunnable, 250L);
                            } else if (action == MotionEvent.ACTION_UP) {
                                // A press released within 250 ms removes the pending runnable
                                // before it runs. ACTION_CANCEL does not remove it.
                                listPopup.handler.removeCallbacks(listPopup.resizePopupRunnable);
                            }

                            return false;
                    }
                }
            }
