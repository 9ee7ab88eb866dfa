/*
 * Checks group membership from both screens. group signs in as the admin and creates a public
 * group through the service, leaving that admin session active. On the add screen, the card's
 * button first adds a community member, taking num_going from 1 to 2; the next tap asks for
 * confirmation and then removes the member again. The list screen must hold both the admin and a
 * member who joined.
 */
package com.fenroza.app.features.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.popup.YesNoDialog;

import com.fenroza.app.network.ServiceManager;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A group's members: the admin adds a community member from the add screen and can remove them again, and the members list shows who is in. */
@RunWith(AppRunner.class)
public class GroupMembersTest {

    /**
     * Signs in as the admin, leaves that session active and returns the new group's id from
     * meetup_id.
     */
    private static String group(String adminPhone) throws Exception {
        SignedIn.as(adminPhone);
        List<String> none = Collections.emptyList();
        return ServiceManager.fenrozaServices.createGroup("Cyclists", "Weekend rides", "http://localhost/c.png", "PUBLIC",
                none, none, "", none, none, none, none, none).execute().body().getAsJsonObject().get("meetup_id").getAsString();
    }

    @Test
    public void adminAddsAndRemovesAMember() throws Exception {
        // The newcomer signs in before the group is made, and their user_id is kept to find their
        // card on the add screen.
        String newcomer = SignedIn.as("9410000071").getAsJsonObject().get("user_id").getAsString();
        String id = group("9410000072");
        AddGroupMemberActivity activity = (AddGroupMemberActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), AddGroupMemberActivity.class).putExtra("GROUP_ID", id));
        CommunityMemberCardView card = card(activity, newcomer);
        card.addButton.performClick();
        StartApp.settle();

        // num_going counts the admin plus the newcomer.
        assertEquals(2, members(id));
        assertTrue(card.user.isGroupChatMember);

        // the same button now removes the member, after confirming
        card = card(activity, newcomer);
        // This tap opens a yes/no dialog, and the member is removed only once yes is pressed.
        card.addButton.performClick();
        ((YesNoDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        StartApp.settle();
        assertEquals(1, members(id));
        // The card's user object must reflect the removal as well as the server count.
        assertFalse(card.user.isGroupChatMember);
    }

    /**
     * Returns the last laid-out card for that user id, or null if none is among the visible
     * children, which makes later calls on it throw.
     */
    private static CommunityMemberCardView card(AddGroupMemberActivity activity, String userId) {
        CommunityMemberCardView card = null;
        for (int i = 0; i < activity.recyclerViewCommunityMembers.getChildCount(); i++) {
            View child = activity.recyclerViewCommunityMembers.getChildAt(i);
            if (child instanceof CommunityMemberCardView && userId.equals(((CommunityMemberCardView) child).user.id)) {
                card = (CommunityMemberCardView) child;
            }
        }
        return card;
    }

    /**
     * Reads num_going from the server, the count the assertions treat as the member total.
     */
    private static int members(String id) throws Exception {
        return ServiceManager.fenrozaServices.getSingleMeetup(id).execute().body().getAsJsonObject().getAsJsonObject("meetup")
                .get("num_going").getAsInt();
    }

    @Test
    public void memberListShowsTheMembers() throws Exception {
        SignedIn.as("9410000073");
        // The member is given a first name first, so the list can be checked for it later.
        ServiceManager.fenrozaServices.updateUserName("Ravi", "K").execute();
        String id = group("9410000074");
        // group switched the session to the admin, so the member signs in again to join.
        SignedIn.as("9410000073");
        ServiceManager.fenrozaServices.joinGroupChat(id).execute();
        // The member list is opened as the admin.
        SignedIn.as("9410000074");
        GroupMemberListActivity activity = (GroupMemberListActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), GroupMemberListActivity.class).putExtra("GROUP_ID", id));
        assertEquals(2, activity.adapter.members.size());
        // No order is assumed, so the named member may be at either index.
        assertTrue("Ravi".equals(activity.adapter.members.get(0).firstName) || "Ravi".equals(activity.adapter.members.get(1).firstName));
    }
}
