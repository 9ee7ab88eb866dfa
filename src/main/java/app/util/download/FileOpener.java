/*
 * Opens the file behind a URL in another app. fetchAndOpen runs OpenUrlTask, whose background step
 * reads a file name from the server's Content-Disposition header and whose main-thread step picks
 * a MIME type, then downloads, shows a toast or hands the URL to BrowserActivity.start2.
 * downloadAndOpen stores the file in the app's external Downloads folder through DownloadManager
 * and lets DownloadCompleteReceiver open it, or opens an existing copy at once. The static
 * mimeType is shared state: OpenUrlTask writes it, and hasPdfViewer and openFile read it, so a
 * later openFile uses the type from the last lookup.
 */
package app.util.download;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenroza.app.common.activity.BrowserActivity;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class FileOpener {

  /**
   * Starts as the PDF type and is overwritten by each OpenUrlTask result, with null when
   * MimeTypeMap knows no type for the extension.
   */
  public static String mimeType = "application/pdf";

  /**
   * Checks whether any activity can view a file of the current mimeType; only the intent is
   * resolved, so the probe file need not exist.
   */
  public static boolean hasPdfViewer(Context context) {
    File file =
        new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "test.pdf");
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(file), mimeType);

    PackageManager manager = context.getPackageManager();
    List<ResolveInfo> activities =
        manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

    return activities.size() > 0;
  }

  /**
   * The dialog is created here and shown in onPreExecute; onPostExecute dismisses it on each path
   * except a queued download, where DownloadCompleteReceiver dismisses it.
   */
  public static final class OpenUrlTask extends AsyncTask {

    public Context context;
    public String url;
    public ProgressDialog progressDialog;

    public OpenUrlTask(Context context, String url) {
      this.context = context;
      this.url = url;
      progressDialog = new ProgressDialog(context);
    }

    /**
     * Returns null when the header lacks a name, the URL is malformed or the connection fails.
     * Example: attachment; filename="report.pdf" is split after the first filename= and stripped
     * of quotes, giving report.pdf.
     */
    @Override public Object doInBackground(Object[] strings) {
      String fileName = null;
      HttpURLConnection connection = null;
      try {
        URL url = new URL(((String[]) strings)[0]);
        connection = (HttpURLConnection) url.openConnection();
        connection.connect();
        connection.setInstanceFollowRedirects(false);
        String disposition = connection.getHeaderField("Content-Disposition");
        if (disposition != null && disposition.contains("filename=")) {
          fileName =
              disposition.split("filename=", 2)[1].replace("filename=", "").replace("\"", "").trim();
        }
      } catch (MalformedURLException e) {
        e.printStackTrace();
      } catch (IOException e) {
        //ignored
      } finally {
        if (connection != null) {
          connection.disconnect();
        }
      }
      return fileName;
    }

    @Override public void onPostExecute(Object o) {
      String fileName = (String) o;
      if (fileName != null) {
        // The extension is everything after the last dot, so "a.tar.gz" gives "gz".
        int dot = fileName.lastIndexOf('.');
        // No dot, or a dot at index 0 as in ".pdf", leaves no usable extension, so only the toast
        // is shown.
        if (dot > 0) {
          mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1));
          // The download starts only when some installed app can view the type just chosen.
          if (FileOpener.hasPdfViewer(context)) {
            downloadAndOpen(context, url, fileName, progressDialog);
          } else {
            progressDialog.dismiss();
            Toast.makeText(context, "No supported app found to open this file", Toast.LENGTH_SHORT)
                .show();
          }
        } else {
          progressDialog.dismiss();
          Toast.makeText(context, "No supported app found to open this file", Toast.LENGTH_SHORT)
              .show();
        }
      } else {
        // Without a header name the type comes from the URL, e.g. a URL ending in doc.pdf gives
        // pdf and then application/pdf.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        mimeType = extension != null
            ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
        if (FileOpener.hasPdfViewer(context)) {
          fileName = URLUtil.guessFileName(url, null, null);
          // No type, no name, or a name ending in .bin sends the URL to BrowserActivity.start2
          // instead of downloading.
          if (TextUtils.isEmpty(mimeType)
              || fileName == null
              || TextUtils.isEmpty(fileName)
              || fileName.endsWith(".bin")) {
            BrowserActivity.start2(context, url);
            progressDialog.dismiss();
          } else {
            downloadAndOpen(context, url, fileName, progressDialog);
          }
        } else {
          progressDialog.dismiss();
          Toast.makeText(context, "No supported app found to open this file", Toast.LENGTH_SHORT)
              .show();
        }
      }
    }

    @Override public void onPreExecute() {
      progressDialog.setTitle("Opening file..");
      progressDialog.show();
    }
  }

  /**
   * The dialog is dismissed here whenever nothing is queued; otherwise the receiver dismisses it
   * and opens the file only if it is still showing.
   */
  public static void downloadAndOpen(Context context, String url, String fileName,
      ProgressDialog progressDialog) {
    File downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    File file = new File(downloadsDir, fileName);

    // Names that resolve outside the Downloads folder, such as ../x.pdf from a header, end here
    // without a toast.
    if (!isInsideFolder(downloadsDir, file)) {
      progressDialog.dismiss();
      return;
    }

    // A file already saved under this name is opened as is, with no new download.
    if (file.exists()) {
      progressDialog.dismiss();
      openFile(context, file);
    } else {
      Uri downloadUri = Uri.parse(url);

      DownloadManager.Request request = new DownloadManager.Request(downloadUri);

      request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);

      DownloadManager downloadManager =
          (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

      DownloadCompleteReceiver downloadCompleteReceiver =
          new DownloadCompleteReceiver(progressDialog, downloadManager, file);

      // Registering before enqueue means a download that completes quickly still reaches the
      // receiver.
      context.registerReceiver(downloadCompleteReceiver,
          new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

      downloadManager.enqueue(request);
    }
  }

  /**
   * Compares canonical paths, so .. parts and links are resolved first. The appended separator
   * keeps a sibling such as Download2/a from matching base Download, and the folder itself fails
   * too. A null folder falls back to the canonical path of an empty File, and any I/O error gives
   * false.
   */
  private static boolean isInsideFolder(File folder, File file) {
    try {
      String base = (folder != null ? folder : new File("")).getCanonicalPath();
      return file.getCanonicalPath().startsWith(base + File.separator);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * The system chooser is shown every time, even when a default app exists.
   */
  public static void openWithChooser(Context context, Uri uri) {
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(uri);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    context.startActivity(Intent.createChooser(intent, "Choose an application to open with:"));
  }

  /**
   * getUriForFile needs a FileProvider declared with the package name as authority and covering
   * this folder, or it throws IllegalArgumentException. The read grant lets the viewer open the
   * content URI; with no viewer the exception is printed and nothing else happens.
   */
  public static void openFile(Context context, File file) {
    Uri path = FileProvider.getUriForFile(context, context.getPackageName(), file);
    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
    pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    pdfIntent.setDataAndType(path, mimeType);
    try {
      context.startActivity(pdfIntent);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * The URL goes both to the task, for onPostExecute, and as the execute argument read in
   * doInBackground; as with any AsyncTask, execute must run on the main thread.
   */
  public static void fetchAndOpen(Context context, String url) {
    new OpenUrlTask(context, url).execute(new String[]{url});
  }
}
