package jclass.util;

import java.awt.Rectangle;

/**
 * Free-space lists: a list starts as one rectangle, rectangles are taken out
 * of it, and the largest free rectangle that is left is asked for. The list
 * holds the maximal free rectangles, which may overlap.
 */
public class JCRectUtil {

    /** Makes r the only rectangle of l. */
    public static void rl_init(Rectangle r, JCRectList l) {
	l.head = (r.width > 0 && r.height > 0) ? new JCRectList.Node(new Rectangle(r), null) : null;
    }

    /** Puts into out the free space of in less k (in and out may be the same list). */
    public static void rl_remove(Rectangle k, JCRectList in, JCRectList out) {
	JCRectList.Node res = null;
	for (JCRectList.Node n = in.head; n != null; n = n.next) {
	    Rectangle r = n.rect;
	    if (!r.intersects(k)) {
		res = add(res, r);
		continue;
	    }
	    res = add(res, new Rectangle(r.x, r.y, k.x - r.x, r.height));
	    res = add(res, new Rectangle(k.x + k.width, r.y, r.x + r.width - k.x - k.width, r.height));
	    res = add(res, new Rectangle(r.x, r.y, r.width, k.y - r.y));
	    res = add(res, new Rectangle(r.x, k.y + k.height, r.width, r.y + r.height - k.y - k.height));
	}
	out.head = res;
    }

    // adds r unless it is empty or inside a rectangle of the list
    static JCRectList.Node add(JCRectList.Node list, Rectangle r) {
	if (r.width <= 0 || r.height <= 0) return list;
	for (JCRectList.Node n = list; n != null; n = n.next)
	    if (n.rect.contains(r.x, r.y) && n.rect.contains(r.x + r.width - 1, r.y + r.height - 1))
		return list;
	return new JCRectList.Node(r, list);
    }

    /** The rectangle of l with the largest area, or null when l is empty. */
    public static Rectangle largest_rect(JCRectList l) {
	Rectangle best = null;
	for (JCRectList.Node n = l.head; n != null; n = n.next)
	    if (best == null || n.rect.width * n.rect.height > best.width * best.height)
		best = n.rect;
	return best == null ? null : new Rectangle(best);
    }
}
