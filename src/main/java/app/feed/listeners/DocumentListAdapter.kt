/*
 * Shows a JSON array of documents as cards. Each element's "name" fills the file label, and its
 * "doc" path and name pick the icon. A click on a card reports that row's position to listener.
 * Cards are DocumentCardView instances built in code, items can be replaced whole, and listener
 * must be set before the first click.
 */
package app.feed.listeners

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.util.AppUtils
import com.google.gson.JsonArray
import com.fenroza.moschool.R

class DocumentListAdapter(private val context: Context) : RecyclerView.Adapter<DocumentListAdapter.ViewHolder>() {
    var items = JsonArray()
    /**
     * This must be assigned before any card is clicked; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: DocumentClickListener

    override fun getItemCount(): Int {
        return items.size()
    }

    override fun onBindViewHolder(mediaItemViewHolder: ViewHolder, position: Int) {
        val card = mediaItemViewHolder.card
        val doc = items.get(position)
        val obj = doc.asJsonObject

        val docName:String = obj.getAsJsonPrimitive("name").asString

        val imagePath = obj.getAsJsonPrimitive("doc").asString
        // The extension comes from the path read as a URL and can be null or empty, so each icon
        // branch checks the name's suffix as well.
        val extension: String? = MimeTypeMap.getFileExtensionFromUrl(imagePath)
        val mimeType: String? = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }

        (card.findCachedView(ViewIds.tv_file_name) as TextView).text = docName
        // The first match wins. A file named "notes.pdf" stored at a ".docx" path gets the PDF
        // icon. A "report.docx" file matches no branch, because ".doc" is not its suffix, so it
        // gets the generic icon.
        val fileResource:Int = when {
            extension == "pdf" || docName.endsWith(".pdf") -> R.drawable.icon_pdf
            extension == "pptx" || extension == "ppt" || docName.endsWith(".pptx") || docName.endsWith(".ppt") -> R.drawable.icon_ppt
            extension == "xls" || extension == "xlsx" || docName.endsWith(".xls") || docName.endsWith(".xlsx") -> R.drawable.icon_xls
            extension == "doc"  || docName.endsWith(".doc") -> R.drawable.icon_word
            else -> {
                R.drawable.icon_doc
            }
        }

        AppUtils.loadResourceImage(card.findCachedView(ViewIds.iv_doc_media) as ImageView, fileResource)

        // The listener is read at click time, not at bind time
        (card.findCachedView(ViewIds.document_container) as LinearLayout).setOnClickListener(
            DocumentPositionClickListener({ listener.onItemClick(it) }, position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each holder gets a new card; the cast in ViewHolder relies on this.
        val view = DocumentCardView(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return ViewHolder(view)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val card: DocumentCardView = itemView as DocumentCardView
    }

    interface DocumentClickListener {
        fun onItemClick(docIndex: Int)
    }
}
