/*
 * Lists the video heights found in the player's tracks as checkable rows below an Auto row, and
 * turns the chosen row into DefaultTrackSelector parameters. buildTrackViews reads the selector's
 * mapped track info, picks the video renderer, creates one row per distinct height and ends in
 * updateViewStates. A row click goes through TrackClickListener to selectAuto or
 * selectTrackOverride, stores the row text in SessionPrefs and refreshes the checks. The first
 * updateViewStates call also restores the stored quality and calls applyParameters, which writes
 * disableOverride and selectionOverride for rendererIndex into the selector; trackSelector has to
 * be assigned before buildTrackViews.
 */
package com.fenroza.app.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.kind.MediaKind;
import app.ui.util.UiHelpers;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.Util;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ExoTrackSelectionView extends LinearLayout {
    public final int selectableBackground;
    public final LayoutInflater inflater;
    public final CheckedTextView defaultView;
    public final TrackClickListener clickListener;
    /**
     * Static, so every instance shares it: buildTrackViews sets it to the video renderer, and
     * selectAudioOnly and applyParameters set it back to 0.
     */
    public static int rendererIndex = 0;
    /**
     * Set to the clicked view's content description as a string; in this class only the Auto row
     * is given one, "A".
     */
    public String selectedName = "A";

    public CheckedTextView[][] trackViews;
    public TrackNameProvider trackNameProvider;

    public DefaultTrackSelector trackSelector;
    public DefaultTrackSelector.MappedTrackInfo mappedTrackInfo;
    /**
     * When true, applyParameters disables the renderer at rendererIndex; selectAudioOnly sets it,
     * selectAuto and selectTrackOverride clear it.
     */
    public boolean disableOverride;
    public TrackGroupArray trackGroups;

    public StreamListener streamListener;

    public boolean allowAdaptiveSelections;
    /**
     * Null means automatic selection: the Auto row is checked and applyParameters clears the
     * renderer's overrides.
     */
    public DefaultTrackSelector.SelectionOverride selectionOverride;
    public boolean audioOnly;
    /**
     * True until the first updateViewStates call has restored the quality saved in SessionPrefs.
     */
    public boolean pendingAutoSelect = true;
    public Format format;
    /**
     * Keys are labels such as "720p", values are format indices inside the group; a later format
     * with the same label replaces an earlier one, so heights 720 at indices 1 and 3 leave "720p"
     * mapped to 3.
     */
    public HashMap<String, Integer> trackIndexByName;

    public class TrackClickListener implements View.OnClickListener {

        /**
         * Clicks only change this view's fields and checks; applyParameters is not called from
         * here, so the selector keeps its parameters until that method runs.
         */
        @Override
        public void onClick(View view) {
            if (view == defaultView) {
                selectAuto(view);
            } else {
                selectTrackOverride(view);
            }

            // Both branches above clear disableOverride, so the audio-only flag is dropped along
            // with it.
            audioOnly = false;
            String selectedIndex = ((CheckedTextView) view).getText().toString();
            SessionPrefs.setVideoQuality(selectedIndex);
            // Time to update the views.
            updateViewStates();
        }

    }

    public ExoTrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int[] attrsArray = new int[]{android.R.attr.selectableItemBackground};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrsArray);
        selectableBackground = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        inflater = LayoutInflater.from(context);

        clickListener = new TrackClickListener();

        Resources resources = getResources();
        // Inflated without attaching, then added as child 0; buildTrackViews relies on that
        // position when it removes the older rows.
        defaultView = (CheckedTextView) inflater.inflate(R.layout.exo_player_single_choice, this, false);
        defaultView.setBackgroundResource(selectableBackground);
        defaultView.setText(R.string.auto);
        defaultView.setEnabled(false);
        defaultView.setFocusable(true);
        defaultView.setTextColor(resources.getColor(R.color.black));
        defaultView.setContentDescription("A");
        defaultView.setOnClickListener(clickListener);
        addView(defaultView);
    }

    public void buildTrackViews() {

        // Remove every view below the default view
        int lastIndex = getChildCount();
        // Runs from the last child down so removals do not shift the indices still to visit; child
        // 0, the Auto row, is kept.
        for (int i = lastIndex - 1; i >= 1; i--) {
            removeViewAt(i);
        }

        if (trackSelector == null) {
            mappedTrackInfo = null;
        } else {
            mappedTrackInfo = ((DefaultTrackSelector) trackSelector).getCurrentMappedTrackInfo();
        }

        // Without a selector, or before tracks are mapped, only a disabled Auto row remains.
        if (trackSelector == null || mappedTrackInfo == null) {
            defaultView.setEnabled(false);
            return;
        }

        defaultView.setEnabled(true);

        // The last renderer whose type is video and which has track groups wins; with none,
        // rendererIndex keeps its previous value. For renderers video, audio, text it ends at 0
        // when the video renderer has groups.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (ExoTrackSelectionView.hasVideoTracks(mappedTrackInfo, i)) {
                rendererIndex = i;
            }
        }

        trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        // Reading the override already held by the selector lets a manual choice made earlier show
        // as checked after a rebuild.
        selectionOverride = trackSelector.getParameters().getSelectionOverride(rendererIndex, trackGroups);

        trackViews = new CheckedTextView[trackGroups.length][];
        // Maps a label such as "720p" to the index of its format in the group.
        trackIndexByName = new HashMap<>();

        for (int trackGroupIndex = 0; trackGroupIndex < trackGroups.length; trackGroupIndex++) {
            TrackGroup group = trackGroups.get(trackGroupIndex);
            Set<Integer> trackHeightSet = new LinkedHashSet<>();

            // Collect the distinct heights first; they are listed from highest to lowest below.
            if (group != null) {

                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {

                    Format format = group.getFormat(trackIndex);
                    if (format != null) {
                        trackHeightSet.add(format.height);
                        trackIndexByName.put(UiHelpers.appendIntAndString(new StringBuilder(),
                                format.height, "p"), trackIndex);
                    }
                }
            }

            // The map is shared by all groups, so this test passes for a later group once any
            // earlier group had formats.
            if (trackIndexByName.size() > 0) {
                ArrayList<Integer> trackHeights = new ArrayList<>(trackHeightSet);
                // Heights {480, 1080, 720} become rows 1080p, 720p, 480p.
                Collections.sort(trackHeights, Collections.reverseOrder());

                trackViews[trackGroupIndex] = new CheckedTextView[trackHeights.size()];
                for (int trackIndex = 0; trackIndex < trackHeights.size(); trackIndex++) {

                    CheckedTextView trackView = (CheckedTextView) inflater.inflate(R.layout.exo_player_single_choice, this, false);

                    Resources resources = getResources();
                    trackView.setTextColor(resources.getColor(R.color.black));
                    trackView.setBackgroundResource(selectableBackground);
                    // The label has the same form as the map keys, so it is looked up below to get
                    // the format index for the support check.
                    trackView.setText(trackHeights.get(trackIndex) + "p");

                    // Only tracks with support level 4 can be selected
                    if (mappedTrackInfo
                            .getTrackSupport(rendererIndex, trackGroupIndex,
                                    trackIndexByName.get(trackView.getText().toString()))
                            == 4) {
                        // Supported rows get a tag of group index and row position;
                        // selectTrackOverride reads only the group from it and takes the format
                        // index from the label.
                        trackView.setFocusable(true);
                        trackView.setTag(Pair.create(trackGroupIndex, trackIndex));
                        trackView.setOnClickListener(clickListener);
                    } else {
                        trackView.setFocusable(false);
                        trackView.setEnabled(false);
                    }

                    trackViews[trackGroupIndex][trackIndex] = trackView;
                    addView(trackView);
                }
            }
        }

        updateViewStates();
    }

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        // Rebuilds only when the value changes; the flag decides whether clicks on the same group
        // add to the override instead of replacing it.
        if (this.allowAdaptiveSelections != allowAdaptiveSelections) {
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            buildTrackViews();
        }
    }

    public void selectAuto(View view) {
        String qualityTag = "" + view.getContentDescription();
        this.selectedName = qualityTag;

        // With neither flag nor override set, updateViewStates checks the Auto row and
        // applyParameters enables the renderer and clears its overrides.
        disableOverride = false;
        selectionOverride = null;
    }

    public void setFormat(Format format) {
        this.format = format;
    }

    public void selectAudioOnly() {
        ExoTrackSelectionView.rendererIndex = 0;
        if (mappedTrackInfo != null) {
            trackGroups = mappedTrackInfo.getTrackGroups(ExoTrackSelectionView
                    .rendererIndex);
            // disableOverride makes applyParameters disable renderer 0, and audioOnly makes it
            // switch the player to audio mode.
            disableOverride = true;
            // The override picks track 0 of group 0; without mapped info only the disable flag is
            // set.
            selectionOverride = new DefaultTrackSelector.SelectionOverride(0, 0);
        } else {
            disableOverride = true;
            selectionOverride = null;
        }

        audioOnly = true;
    }

    public final void selectTrackOverride(View view) {
        if (disableOverride) {
            disableOverride = false;
        }

        Pair<Integer, Integer> tag = (Pair<Integer, Integer>) view.getTag();
        // Returns before the tag is used when no labels were collected, leaving selectionOverride
        // unchanged.
        if (trackIndexByName.size() == 0) {
            return;
        }

        int groupIndex = tag.first;

        // The format index comes from the row's label, not from the tag's second value, which is
        // only the row position.
        Integer trackIndexValue = trackIndexByName.get(((TextView) view).getText().toString());
        int trackIndex = trackIndexValue;

        String qualityName = "" + view.getContentDescription();
        this.selectedName = qualityName;

        // AdaptiveTrack pieces ...
        if (selectionOverride != null && selectionOverride.groupIndex == groupIndex
                && allowAdaptiveSelections) {

            // Example: with override tracks {1, 3}, clicking the checked row mapped to 3 leaves
            // {1}; clicking an unchecked row mapped to 2 gives {1, 3, 2}; removing the only track
            // returns to automatic selection.
            int trackCount = selectionOverride.length;
            int[] tracks = selectionOverride.tracks;

            boolean isCurrentlySelected = ((CheckedTextView) view).isChecked();

            // A checked track is removed from the selection, an unchecked one is added.
            if (isCurrentlySelected) {
                if (trackCount == 1) {
                    selectionOverride = null;
                } else {
                    int[] newTracks = new int[tracks.length - 1];
                    int newTracksIndex = 0;

                    for (int track : tracks) {
                        if (track != trackIndex) {
                            newTracks[newTracksIndex] = track;
                            newTracksIndex++;
                        }
                    }
                    // Selection override for manual selections for adaptive tracks
                    selectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, newTracks);
                }
            } else {
                int[] newTracks = Arrays.copyOf(tracks, tracks.length + 1);
                newTracks[newTracks.length - 1] = trackIndex;
                selectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, newTracks);
            }

        } else {
            // Outside adaptive mode, or for another group, the click replaces the override with
            // that single track.
            selectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
        }

    }

    public final void updateViewStates() {
        defaultView.setChecked(!disableOverride && selectionOverride == null);

        if (!disableOverride && selectionOverride == null && format != null) {
            defaultView.setText(R.string.auto);
        }


        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_checkable}  // not checkable
        };

        int[] colors = new int[]{
                ThemeManager.getPriCtaBgrColor(),
                Color.parseColor("#888888")
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        if (!disableOverride) {
            for (int i = 0; i < trackViews.length; i++) {
                for (int j = 0; j < trackViews[i].length; j++) {
                    if (trackViews[i][j] != null && trackIndexByName.size() != 0) {
                        // A row is checked when the override is for its group and contains the
                        // format index its label maps to.
                        boolean selmatches = selectionOverride != null
                                && selectionOverride.groupIndex == i
                                && selectionOverride.containsTrack(trackIndexByName.get(trackViews[i][j]
                                .getText().toString()));
                        trackViews[i][j].setChecked(selmatches);
                    }
                }
            }
        }

        // Apply the stored quality once
        if (pendingAutoSelect) {
            // The saved value decides the restore: a value starting with "Auto" selects automatic,
            // "Audio" in any case selects audio-only, and anything else is compared
            // case-insensitively with each row label, so "720P" matches the 720p row; an empty
            // value matches nothing.
            if (!SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").isEmpty() && SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").startsWith("Auto")) {
                selectAuto(defaultView);
            } else if (!SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").isEmpty() && SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").equalsIgnoreCase("Audio")) {
                selectAudioOnly();
            } else {
                for (int i = 0; i < this.trackViews.length; i++) {
                    for (int j = 0; j < this.trackViews[i].length; j++) {
                        if (this.trackViews[i][j] != null && !SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").isEmpty() && SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").equalsIgnoreCase(this.trackViews[i][j].getText().toString())) {
                            pendingAutoSelect = false;
                            selectTrackOverride(this.trackViews[i][j]);
                            break;
                        }
                    }
                }
            }
            // The restored state, or the current one when nothing matched, is written through
            // applyParameters.
            applyParameters();
            // Clearing the flag before the nested call stops that call from restoring and applying
            // again, so the recursion is one level deep.
            pendingAutoSelect = false;
            updateViewStates();
        }

    }

    public static boolean hasVideoTracks(DefaultTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        if (trackGroups.length == 0) {
            return false;
        }

        // 2 is the video track type
        return mappedTrackInfo.getRendererType(rendererIndex) == 2;
    }

    public void setTrackNameProvider(TrackNameProvider trackNameProvider) {
        this.trackNameProvider = Objects.requireNonNull(trackNameProvider);
        buildTrackViews();
    }

    public void applyParameters() {
        if (trackSelector == null) {
            return;
        }
        DefaultTrackSelector.Parameters existingParams = trackSelector.getParameters();

        // A builder holding copies of the current parameters; only the entries for rendererIndex
        // change.
        DefaultTrackSelector.ParametersBuilder builder = existingParams.buildUpon();

        builder.setRendererDisabled(ExoTrackSelectionView.rendererIndex, disableOverride);

        if (selectionOverride != null) {
            builder.setSelectionOverride(ExoTrackSelectionView.rendererIndex, trackGroups, selectionOverride);
        } else {
            // A null override clears every override of the renderer, returning it to automatic
            // selection.
            builder.clearSelectionOverrides(ExoTrackSelectionView.rendererIndex);
        }


        if (streamListener != null) {
            // streamListener has to be a LivePlayerView, or this cast throws ClassCastException.
            LivePlayerView livePlayerView = (LivePlayerView) streamListener;
            livePlayerView.setAudioMode(audioOnly);
            livePlayerView.streamSwitch.setStreamMode(audioOnly ? MediaKind.AUDIO : MediaKind.VIDEO);
        }

        trackSelector.setParameters(builder.build());

        // Need to be sure to reset.
        ExoTrackSelectionView.rendererIndex = 0;
    }

    public interface StreamListener {
    }
}
