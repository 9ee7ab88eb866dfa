package unnamed;

import android.widget.LinearLayout;

import app.resources.ViewIds;
import app.search.BlocksCallback;
import app.search.SchoolsCallback;

import com.fenroza.app.features.search.SearchSchoolActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * One listener type for the three spinners of the school search. Spinner 0 (district) asks for
 * the district's blocks, spinner 1 (block) for the block's schools, and spinner 2 (school) keeps
 * the chosen school and activates the next action.
 */
public final class SpinnerItemSelectedListener implements MaterialSpinner.OnItemSelectedListener<Object> {
    public final int spinner;
    public final SearchSchoolActivity activity;

    public SpinnerItemSelectedListener(int spinner, SearchSchoolActivity activity) {
        this.spinner = spinner;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        if (spinner == 0) {
            ServiceManager.fenrozaServices.getSchoolBlocks(String.valueOf(item)).enqueue(new BlocksCallback(activity));
        } else if (spinner == 1) {
            MaterialSpinner districts = activity.findViewById(ViewIds.spinner_district);
            String district = String.valueOf(districts.getItems().get(districts.getSelectedIndex()));
            ServiceManager.fenrozaServices.searchSchool(district, String.valueOf(item)).enqueue(new SchoolsCallback(activity));
        } else if (spinner == 2) {
            activity.setSelectedSchoolJson(((JsonElement) item).getAsJsonObject());
            LinearLayout next = activity.findViewById(ViewIds.ll_next_action);
            next.setActivated(true);
        }
    }
}
