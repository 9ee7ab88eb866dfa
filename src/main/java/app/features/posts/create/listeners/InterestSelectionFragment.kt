/*
 * Shows a vertical list of communities and hands the tapped one back to the target
 * CreatePostFragment, then pops the back stack. The SEE_ALL_TYPE argument decides both steps: 2
 * loads tags and any other value loads interests, while on tap 1 calls addPeopleToMeet and any
 * other value calls addTag. Loading starts in onCreate and can finish before or after the view
 * exists, so both the load callback and onViewCreated call populateInterests, which binds only
 * once the view and the list are both present.
 */
package app.features.posts.create.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Community
import app.resources.ViewIds
import app.util.AppUtils
import com.fenroza.app.custom.widgets.FenrozaLoaderView
import com.fenroza.app.features.posts.create.CreatePostActivity
import com.fenroza.moschool.R

class InterestSelectionFragment : BaseCreatePostLoader(), CreatePostActivity.PostStateListener {

    /**
     * Null until a load callback stores its result; populateInterests treats null as nothing to
     * show yet.
     */
    private var interests: List<Community>? = null

    private fun populateInterests() {
        // The load can finish before the view exists; in that case this returns, and onViewCreated
        // populates later.
        val _v = view ?: return

        val _layout = _v.findViewById<FenrozaLoaderView>(ViewIds.fenroza_loader_phonenumber_submit)
        _layout.visibility = View.GONE

        val layout = interests ?: return

        _v.findViewById<RecyclerView>(ViewIds.rv_CreatePostInterests).adapter = InterestAdapter(layout) { it ->

            val id = if (arguments != null) arguments?.getInt("SEE_ALL_TYPE")!! else 0

            // targetFragment must be a CreatePostFragment when an item is tapped, or this cast
            // throws.
            val  fragment = targetFragment as CreatePostFragment

            // For example, SEE_ALL_TYPE 1 loads interests and adds the tapped one as people to
            // meet, while 2 loads tags and adds the tapped one as a tag.
            if (id == 1 ) {
                fragment.addPeopleToMeet(it)
            } else {
                fragment.addTag(it)
            }

            // Pops the activity's top back-stack entry once the choice has been handed over.
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments count as type 0, which loads interests.
        val id =
            if (arguments != null) {
                arguments?.getInt("SEE_ALL_TYPE")!!
            } else {
                0
            }

        if (id == 2) {
            loadAllTags(0) {
                interests = it
                populateInterests()
            }
        } else {
            loadAllInterests(0) {
                interests = it
                populateInterests()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.frgament_see_all, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val _view = view.findViewById<RecyclerView>(ViewIds.rv_CreatePostInterests)
        _view.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        _view.setHasFixedSize(true)

        // Covers a load that finished before this view existed; the adapter check avoids binding
        // twice when the callback has already set one.
        if (interests != null && _view.adapter == null) {
            populateInterests()
        }
    }

    /**
     * All three post-state answers are a constant false for this picker.
     */
    override fun isPostReady():Boolean = false

    override fun hasDescription():Boolean = false

    override fun submitPost():Boolean = false

    /**
     * Binds each Community's name and image into a topic_selection_item row and reports taps
     * through the callback.
     */
    class InterestAdapter(private val data: List<Community>, private val activitySelectCallback: (Community) -> Unit) :
            RecyclerView.Adapter<InterestAdapter.InterestViewHolder>() {

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(vh: InterestViewHolder, position: Int) {
            val item = data[position]
            vh.titleView.text = item.name
            AppUtils.loadImageOrDefault(vh.imageView, item.image)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.topic_selection_item, parent, false)
            return InterestViewHolder(v)
        }

        /**
         * Inner, so the click listener can read the adapter's data; the position is read when the
         * click happens, not when the row is bound.
         */
        inner class InterestViewHolder(item: View) : RecyclerView.ViewHolder(item) {

            val titleView:TextView = itemView.findViewById(R.id.tv_Title)
            val imageView:ImageView = itemView.findViewById(R.id.iv_InterestImage)

            init {
                itemView.setOnClickListener {
                    val selected = data[adapterPosition]
                    activitySelectCallback.invoke(selected)
                }
            }
        }
    }
}
