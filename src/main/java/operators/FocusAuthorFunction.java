package operators;

import com.drarorel.reader.bean.COR.COR0002;

import io.reactivex.functions.Function;

/**
 * Map step for a stream of followed authors: passes each one on as a COR0002, so an element of
 * another type fails the stream.
 */
public final class FocusAuthorFunction implements Function<Object, Object> {
    public static final FocusAuthorFunction INSTANCE = new FocusAuthorFunction();

    @Override
    public Object apply(Object author) {
        return (COR0002) author;
    }
}
