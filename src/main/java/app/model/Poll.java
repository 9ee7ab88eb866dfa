/*
 * Holds one poll as read from JSON: its question, options, creator, vote tallies and dates, with
 * the dates kept as strings. Most fields are read-only from outside. The vote fields change only
 * through onUserVote, which adds one to the total, marks the poll as voted and records the chosen
 * option id. isExpired turns the end-date text into a Date with AppUtils.parseDateTime and
 * compares it with the clock. The nested PollOption carries one choice and its own vote count,
 * which is set apart from the poll's total.
 */
package app.model;

import app.ui.util.UiHelpers;
import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.fenroza.app.datamodel.User;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Poll implements Serializable {

    @SerializedName("moderation_reason")
    private String moderationReason;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("image")
    private String image;

    @SerializedName("id")
    private long id;

    @SerializedName("question")
    private String question;

    @SerializedName("created")
    private String created;

    @SerializedName("creator")
    private User createdBy;

    @SerializedName("score")
    private int score;

    @SerializedName("is_voted")
    private boolean isVoted;

    @SerializedName("total_votes")
    private int totalVotes;

    @SerializedName("unique_url")
    private String uniqueUrl;

    /**
     * Holds the id of the chosen PollOption, the same value onUserVote copies from
     * PollOption.getId.
     */
    @SerializedName("voted_option")
    private long votedOption;

    @SerializedName("options")
    private List<PollOption> options;

    @SerializedName("number_of_comments")
    private int numberOfComments;

    /**
     * Read from the "users" key; nothing in this class changes it or prints it.
     */
    @SerializedName("users")
    private List<User> votedUsers;

    @SerializedName("is_admin_created")
    private boolean isAdminCreated;

    public String getCreated() {
        return created;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getNumberOfComments() {
        return numberOfComments;
    }

    public List<PollOption> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public int getScore() {
        return score;
    }

    public int getTotalVotes() {
        return totalVotes;
    }

    public String getUniqueUrl() {
        return uniqueUrl;
    }

    public long getVotedOption() {
        return votedOption;
    }

    public boolean isAdminCreated() {
        return isAdminCreated;
    }

    /**
     * Reads the clock on each call, so the same poll can flip from open to expired between calls.
     */
    public boolean isExpired() {
        final Date date = AppUtils.parseDateTime(getEndDate());
        final Date currentDate = Calendar.getInstance().getTime();

        // Expired only when now is strictly after the end date; at the exact end instant the poll
        // still counts as open.
        if (currentDate.after(date)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isVoted() {
        return isVoted;
    }

    /**
     * Does not check isVoted, so a second call adds another vote and replaces the stored option
     * id. It leaves the option's own votes count alone; PollOption.setVotes handles that
     * separately.
     */
    public void onUserVote(final PollOption pollOption) {
        setTotalVotes(getTotalVotes() + 1);
        setVoted(true);
        setVotedOption(pollOption.getId());
    }

    public void setNumberOfComments(int numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    /**
     * These three setters are private, and onUserVote is their only caller, so the vote fields
     * change together.
     */
    private void setTotalVotes(int totalVotes) {
        this.totalVotes = totalVotes;
    }

    private void setVoted(boolean voted) {
        isVoted = voted;
    }

    private void setVotedOption(long votedOption) {
        this.votedOption = votedOption;
    }

    public List<User> getVotedUsers() {
        return votedUsers;
    }

    @Override
    public String toString() {
        // Builds a labelled dump of most fields through UiHelpers, each value in single quotes.
        // votedUsers and isAdminCreated are left out of the text.
        final StringBuilder builder = UiHelpers.createBuilder("Poll{moderation_reason = '");

        UiHelpers.appendStringChar(builder, moderationReason, '\'', "end_date = '");
        UiHelpers.appendStringChar(builder, endDate, '\'', ",image = '");
        UiHelpers.appendStringChar(builder, image, '\'', ",question = '");
        UiHelpers.appendStringChar(builder, question, '\'', ",created = '");
        UiHelpers.appendStringChar(builder, created, '\'', ",created_by = '");
        builder.append(createdBy);
        builder.append('\'');
        builder.append(",score = '");
        UiHelpers.appendIntCharString(builder, score, '\'', ",is_voted = '");
        builder.append(isVoted);
        builder.append('\'');
        builder.append(",total_votes = '");
        UiHelpers.appendIntCharString(builder, totalVotes, '\'', ",unique_url = '");
        UiHelpers.appendStringChar(builder, uniqueUrl, '\'', ",voted_option = '");
        builder.append(votedOption).append('\'').append(",options = '").append(options).append('\'').append(",id = '").append(id).append('\'').append(",number_of_comments = '").append(numberOfComments).append('\'').append("}");

        return builder.toString();
    }

    /**
     * One answer choice of a poll. Its id and text are read-only; only the vote count can be
     * changed.
     */
    public static class PollOption implements Serializable {

        @SerializedName("id")
        private long id;

        @SerializedName("option")
        private String option;

        @SerializedName("votes")
        private int votes;

        public long getId() {
            return id;
        }

        public String getOption() {
            return option;
        }

        public int getVotes() {
            return votes;
        }

        /**
         * Sets the count outright rather than adding to it, and the poll's totalVotes is not
         * touched.
         */
        public void setVotes(int votes) {
            this.votes = votes;
        }

        @Override
        public String toString() {
            // Prints votes, id and option text in that order, each in single quotes, for example
            // OptionsItem{votes = '3',id = '12',option = 'Yes'}.
            final StringBuilder builder = UiHelpers.createBuilder("OptionsItem{votes = '");

            UiHelpers.appendIntCharString(builder, votes, '\'', ",id = '");
            builder.append(id).append('\'').append(",option = '").append(option).append('\'').append("}");

            return builder.toString();
        }
    }
}
