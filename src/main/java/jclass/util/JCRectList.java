package jclass.util;

import java.awt.Rectangle;

/**
 * A linked list of rectangles (the free space of a layout).
 */
public class JCRectList {

    /** One rectangle of the list. */
    public static class Node {
	public Rectangle rect;
	public Node next;
	public Node(Rectangle r, Node next) { rect = r; this.next = next; }
    }

    /** The first node, or null when the list is empty. */
    public Node head;

    public JCRectList() {
    }
}
