package q.rorbin.badgeview;

import android.view.View;

// Stand-in for QBadgeView (not served by Maven Central): a count badge bound to a target view.
public interface Badge {

    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge bindTarget(View view);
}
