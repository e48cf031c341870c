/*
 * Slides a CubeMatchPopup's content in over 250 ms, starting one content height above its resting
 * place.
 */
package popup;

public class PopupShowRunnable implements Runnable {

    public final AnimPopupWindow<?> popup;

    public PopupShowRunnable(AnimPopupWindow<?> popup){
        this.popup = popup;
    }

    @Override
    public void run() {

        CubeMatchPopup subPopup = (CubeMatchPopup) popup;
        int height = subPopup.contentView.getHeight();
        subPopup.contentView.setTranslationY(-height);
        subPopup.contentView.animate()
                .translationY(0)
                .setDuration(250)
                .setListener(null)
                .start();

    }

}
