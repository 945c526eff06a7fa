// Stand-in for BadgeView (q.rorbin.badgeview, qstumn), not served by any registry: only the members this app calls.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge setBadgeGravity(int gravity);

    Badge setShowShadow(boolean showShadow);

    Badge bindTarget(View targetView);

    Badge setBadgeNumber(int badgeNumber);
}
