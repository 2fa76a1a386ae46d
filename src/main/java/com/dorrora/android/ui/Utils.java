/*
 * Static UI helpers for formatting text, sizing and tinting views, describing a video's approval
 * state and generating passwords. getState produces the strings that getStateLevel looks up in
 * CompoundDrawablesState. That map is filled only by the Utils constructor, so getStateLevel gives
 * 4 for every state until some Utils instance has been created.
 */
package com.dorrora.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.Itemable;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.Duration;

public class Utils {

    /**
     * Maps state strings from getState to drawable levels 1 to 3. It is static and shared, so each
     * further construction just puts the same three keys again.
     */
    public static final Map<String, Integer> CompoundDrawablesState = new HashMap<String, Integer>();

    private static final SecureRandom RANDOM = new SecureRandom();

    public Utils(){
        Utils.CompoundDrawablesState.put("Unapproved", 1);
        Utils.CompoundDrawablesState.put("Pending", 2);
        Utils.CompoundDrawablesState.put("Declined", 3);
    }

    public static String convertTimestampToAgo(Integer timestamp){
        StringBuilder dateBuilder = new StringBuilder();
        // The timestamp is in seconds, so it is scaled to milliseconds; the long literal keeps the
        // product from overflowing int.
        final Duration timeSinceCreated = new Duration(System.currentTimeMillis() - (timestamp * 1000L));

        // Days above 31 are shown as whole 31-day months, so 75 days gives "2 months ago". Under
        // one second no unit is added and the result is " ago".
        if ( timeSinceCreated.getStandardDays() > 31 ) {
            dateBuilder.append(timeSinceCreated.getStandardDays()/31)
                    .append(" months");
        } else if ( timeSinceCreated.getStandardDays() > 0 ) {
            dateBuilder.append(timeSinceCreated.getStandardDays())
                    .append(" days");
        } else if ( timeSinceCreated.getStandardHours() > 0 ) {
            dateBuilder.append(timeSinceCreated.getStandardHours())
                    .append(" hours");
        } else if ( timeSinceCreated.getStandardMinutes() > 0 ) {
            dateBuilder.append(timeSinceCreated.getStandardMinutes())
                    .append(" minutes");
        } else if ( timeSinceCreated.getStandardSeconds() > 0 ) {
            dateBuilder.append(timeSinceCreated.getStandardSeconds())
                    .append(" seconds");
        }

        dateBuilder.append(" ago");
        return dateBuilder.toString();
    }

    public static String formatName(String firstName, String lastName) {
        StringBuilder sb = new StringBuilder();

        // A blank part is skipped. With only a first name, the result ends with a space.
        if (StringUtils.isNotBlank(firstName)) {
            sb.append(firstName);
            sb.append(" ");
        }

        if (StringUtils.isNotBlank(lastName)) {
            sb.append(lastName);
        }

        return sb.toString();
    }

    public static int convertDpToPixels(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        // The cast truncates, so 1.5 dp at density 1.5 (2.25 px) becomes 2.
        return (int) px;
    }

    public static void changeMenuItemsColor(Menu menu, Context context) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                // mutate gives this icon its own drawable state, so the tint does not spread to
                // other users of the same drawable resource.
                drawable.mutate();
                drawable.setColorFilter(ContextCompat.getColor(context, R.color.secondaryColor), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Returns null unless the content is a video. The encoding and error item states take
     * precedence, and the approval state is read only for other item states.
     */
    public static String getState(Content mContent, Context context) {
        String state = null;

        if (mContent != null && "video".equals(mContent.getContentType())) {
            Itemable itemable = mContent.getItemable();

            if ("encoding".equals(itemable.getState())) {
                state = "Encoding";
            } else if ("error".equals(itemable.getState())) {
                state = "Error";
            } else {
                // A null approval state gives "Unapproved" regardless of item state. Otherwise
                // only a "finished" item gets Pending, Declined or an activity count, and other
                // combinations give null.
                if (itemable.getContentApproval().getState() == null) {
                    state = "Unapproved";
                } else if ("finished".equals(itemable.getState())) {
                    if ("submitted".equals(itemable.getContentApproval().getState())) {
                        state = "Pending";
                    } else if ("rejected".equals(itemable.getContentApproval().getState())) {
                        state = "Declined";
                    } else if ("approved".equals(itemable.getContentApproval().getState())) {
                        // A count of one uses a fixed string; other counts, such as 3, use the
                        // plural resource with the count substituted in.
                        state = mContent.getActivitiesCount() == 1 ? context.getResources().getString(R.string.one_activity) :
                                String.format(context.getResources().getQuantityString(R.plurals.activities, mContent.getActivitiesCount()), mContent.getActivitiesCount());
                    }
                }
            }
        }

        return state;
    }

    public static int getStateLevel(String state) {
        int level;

        // Null and unknown states, including Encoding, Error and the activity-count text, fall to
        // level 4.
        if (state == null || !Utils.CompoundDrawablesState.containsKey(state)) {
            level = 4;
        } else {
            level = Utils.CompoundDrawablesState.get(state);
        }

        return level;
    }

    public static String generateRandomPassword() {
        StringBuilder passwordBuilder = new StringBuilder();
        // Twelve draws from 62 symbols give about 71 bits of randomness.
        for(int i = 0; i < 12; i++){
            passwordBuilder.append(randomCharacter());
        }
        return passwordBuilder.toString();
    }

    // Maps 0-61 onto the characters 0-9, A-Z and a-z
    private static char randomCharacter() {
        // For example, 7 becomes 55 ('7'), 10 becomes 65 ('A') and 36 becomes 97 ('a').
        int result = RANDOM.nextInt(62);
        if(result <= 9){
            result += 48;
        } else if(result <= 35){
            result += 55;
        } else{
            result += 61;
        }
        return (char) result;
    }

}
