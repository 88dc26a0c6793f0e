// Stand-in for a sign-in service's type; not a real sign-in.
package collection;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

public class SmallSet extends AbstractSet<Object> {
    private final ArrayList<Object> items = new ArrayList<>();

    @Override
    public boolean add(Object item) {
        if (items.contains(item)) {
            return false;
        }
        return items.add(item);
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
