package callbacks;

public interface SelectionListener {

    void onItemClick(String s1, String s2, String s3, String s4);

}
