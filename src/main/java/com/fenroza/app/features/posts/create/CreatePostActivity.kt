package com.fenroza.app.features.posts.create

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.listeners.BaseLocationActivity
import app.features.posts.create.listeners.CreatePostExitHandler
import app.features.posts.create.listeners.CreatePostFragment
import app.util.AppUtils
import app.util.SessionPrefs
import com.fenroza.moschool.R

/**
 * Hosts CreatePostFragment (and the "see all" InterestSelectionFragment above it). The header's
 * post button submits the fragment on top; ARG_POST_ID opens an existing post for editing.
 */
class CreatePostActivity : BaseLocationActivity() {

    /** The checks and the submit that the hosted screens answer. */
    interface PostStateListener {
        fun isPostReady(): Boolean
        fun hasDescription(): Boolean
        fun submitPost(): Boolean
    }

    interface Callback : PostStateListener

    var postId: String? = null
        private set

    val isEditMode: Boolean
        get() = postId != null

    val communityName: String?
        get() = SessionPrefs.getCommunityName()

    /** Opened with nothing beneath it (a share or a notification): leaving goes to the home screen. */
    val shouldRestart: Boolean
        get() = isTaskRoot

    fun isTagsEnabled(): Boolean = AppUtils.getPref("enable_theme_interest_tag", false) as Boolean

    fun findCachedView(id: Int): View? = findViewById(id)

    private val currentScreen: PostStateListener?
        get() = supportFragmentManager.findFragmentById(R.id.fl_FragmentContainer) as? PostStateListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postId = intent.getStringExtra("ARG_POST_ID")
        setContentView(R.layout.activity_create_post)
        findViewById<TextView>(R.id.tv_CreatePostCancel)?.setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_CreatePostSubmit)?.setOnClickListener { button ->
            // Disabled while a ready post is on its way; the fragment's callbacks refresh it.
            button.isEnabled = false
            if (currentScreen?.submitPost() != true) refreshPostButton()
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_FragmentContainer, CreatePostFragment(), "CREATE_POST_FRAGMENT")
                .commit()
        }
    }

    /** The button stays clickable so that an unready post shows why; it is dimmed until ready. */
    fun refreshPostButton() {
        val button = findViewById<TextView>(R.id.tv_CreatePostSubmit) ?: return
        button.isEnabled = true
        button.alpha = if (currentScreen?.isPostReady() == true) 1f else 0.5f
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0 && currentScreen?.hasDescription() == true) {
            val dialog = CreatePostExitHandler(this, this)
            dialog.messageView.setText(R.string.discard_post)
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }
}
