/*
 * Popup base that slides its content down into place when shown and back up before closing; both
 * paths cast this to CubeMatchPopup to reach its content view.
 */
package popup;

import android.view.View;
import android.widget.PopupWindow;

public abstract class AnimPopupWindow<T> extends PopupWindow {

    public void dismissDirectly(){
        super.dismiss();
    }

    @Override
    public void dismiss(){

        CubeMatchPopup subPopup = (CubeMatchPopup) this;
        int height = subPopup.contentView.getHeight();
        // The popup only closes once the 250 ms slide ends, when DismissAnimatorListener calls
        // dismissDirectly.
        subPopup.contentView.animate()
                .translationY(-height)
                .setListener(new DismissAnimatorListener(subPopup))
                .setDuration(250)
                .start();

    }

    @Override
    public void showAsDropDown(View anchor, int x, int y, int gravity) {

        super.showAsDropDown(anchor, x, y, gravity);
        // Posted so the slide-in starts after the show call returns.
        anchor.postDelayed(new PopupShowRunnable(this), 1);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        super.showAtLocation(parent, gravity, x, y);
        parent.postDelayed(new PopupShowRunnable(this), 1);

    }

}
