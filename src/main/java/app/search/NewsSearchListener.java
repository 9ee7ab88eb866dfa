/*
 * Carries a NewsSearchActivity as a TagListener so that tag clicks can reach its search box and
 * search button.
 */
package app.search;

import com.fenroza.app.features.search.NewsSearchActivity;

public class NewsSearchListener implements SearchTagsAdapter.TagListener {
    public final NewsSearchActivity activity;

    public NewsSearchListener(NewsSearchActivity activity) {
        this.activity = activity;
    }
}
