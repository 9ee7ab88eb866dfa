/*
 * Static helpers for sharing. They save a remote image to the Facebook SDK cache directory, share
 * plain text through a chooser, build and send the invite message, and send text or a FileProvider
 * image to WhatsApp. Invite clicks go from inviteClickListener, which builds the message once, to
 * InviteClickListener, shareInvite and shareText. Image sharing turns a path into a content URI
 * with getFileUri and grants the receiver read access.
 */
package app.common.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.image.save.ImageSaveCallback;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.facebook.FacebookSdk;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.moschool.R;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ShareUtils {

    public static void saveImageForShare(String imageUrl, ImageSaveCallback imageSaveCallback, Context ctx) {
        // The MIME type comes from the URL's extension. A URL ending in .gif maps to image/gif and
        // is saved under the gif name; any other or missing type gets the jpg name.
        String extension = MimeTypeMap.getFileExtensionFromUrl(imageUrl);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        String fileName;
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("gif")) {
            fileName = "acme_gif.gif";
        } else {
            fileName = "acme_image.jpg";
        }

        // waits until the SDK has resolved its cache directory
        File cacheDir = FacebookSdk.getCacheDir();
        AppUtils.downloadImageToFile(ctx, imageUrl, fileName, cacheDir, imageSaveCallback);
    }

    public static void shareInvite(final Context context, final String message, final String uri) {
        // The uri is only logged; the shared text is the message alone.
        AppUtils.logEvent(uri);
        shareText(context, "INVITE", message);
    }

    public static void shareText(final Context context, final String title, final String message) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        try {
            // If no activity can take the intent, nothing happens and no error is shown.
            context.startActivity(Intent.createChooser(sharingIntent, title));
        } catch (final ActivityNotFoundException ignored) {
        }
    }

    public static View.OnClickListener inviteClickListener(final Context context, final String image) {
        // The message is read from preferences once, here, so later changes don't reach an
        // existing listener.
        final String message = getInviteMessage(context);
        return new InviteClickListener(context, message, image, image);
    }


    public static final class InviteClickListener implements View.OnClickListener {
        public final Context context;
        public final String imagePath;
        public final String message;

        public InviteClickListener(Context context, String message, String imagePath) {
            this.context = context;
            this.message = message;
            this.imagePath = imagePath;
        }

        @Override
        public void onClick(final View v) {
            shareInvite(context, message, imagePath);
        }

        public InviteClickListener(Context context, String message, String extra, String imagePath) {
            this.context = context;
            this.message = message;
            this.imagePath = imagePath;
        }

    }

    public static Uri getFileUri(final Context context, final String path) {
        final File file = new File(Uri.parse(path).getPath());
        return FileProvider.getUriForFile(context, context.getPackageName(), file);
    }

    public static Intent createImageIntent(final Context context, final String mimeType, final String path) {
        final Uri uri = getFileUri(context, path);
        final Intent i = new Intent(Intent.ACTION_SEND);
        i.setType(mimeType);
        // Lets the receiving app open the content URI.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putExtra(Intent.EXTRA_STREAM, uri);
        return i;
    }

    public static String getInviteMessage(final Context context) {
        final String shareUrl = SessionPrefs.prefs.getString("KEY_SHARE_URL", "https://share.example/");
        // The link is built by UiHelpers.concatThree from the stored share URL, ?u_id= and the
        // referral code, using the shown defaults when keys are absent.
        final String link = UiHelpers.concatThree(shareUrl, "?u_id=", SessionPrefs.prefs.getString("referral_code", "Acme"));
        final String defaultInviteMessageTemplate = context.getResources().getString(R.string.share_app_msg_no_whatsapp, link, SessionPrefs.getCommunityName());
        // A non-empty stored community template is returned as is, without the link or community
        // name filled in. A missing or empty one falls back to the formatted string resource.
        final String inviteMessageTemplate = SessionPrefs.prefs.getString("community_invite_message", defaultInviteMessageTemplate);
        final String inviteMessage = TextUtils.isEmpty(inviteMessageTemplate) ? defaultInviteMessageTemplate : inviteMessageTemplate;
        return inviteMessage;
    }

    public static void shareToWhatsApp(final Context context,
            final String message) {
        PackageManager packageManager = context.getPackageManager();
        try {
            Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);
            // setPackage limits matches to WhatsApp, so an empty list means it can't receive the
            // text. The catch covers a start that still finds no activity.
            final List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(whatsappIntent, 0);
            if (resInfo.size() > 0) {
                context.startActivity(whatsappIntent);
            } else {
                Toast.makeText(context, "WhatsApp is not Installed", Toast.LENGTH_SHORT).show();
            }
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareImageToWhatsApp(final Context context,
            final String message,
            final String imagePath) {
        boolean whatsappInstalled;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.whatsapp", 0);
            // An installed but disabled WhatsApp counts as not installed.
            whatsappInstalled = applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            whatsappInstalled = false;
        }
        if (!whatsappInstalled) {
            FenrozaApp.showToast(context, "Whatsapp is not installed on your device");
            return;
        }
        Uri uri = getFileUri(context, imagePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage("com.whatsapp");
        // With the package set, the chooser offers only WhatsApp's targets.
        context.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }
}
