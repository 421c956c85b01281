package jclass.table;

/**
A list of int cells (such as row heights or column widths in pixels) kept as
runs of equal values. Neighbouring runs never share a value: every change
joins them. Offsets outside the chain throw ArrayIndexOutOfBoundsException
before anything is changed.
*/
public class Chain
{
    /**
     * A chain of at most MAXSIZE runs keeps the start cell and start position
     * of each run, so getValue, getPosition and getIndex search them instead
     * of adding the runs up. 0 turns this off.
     */
    public static int MAXSIZE = 1000;

    int[] len = new int[4];	// cells in each run
    int[] val = new int[4];	// value of each run
    int runs = 0;
    int size = 0;
    private int[] starts, sums;	// filled on demand when runs <= MAXSIZE

    public Chain() { }

    /** A chain of n cells of value 0. */
    public Chain(int n)
    {
	if (n > 0) {
	    len[0] = size = n;
	    runs = 1;
	}
    }

    public int size() { return size; }

    private void check(int start, int end)
    {
	if (start < 0 || start >= size || end < start || end >= size)
	    throw new ArrayIndexOutOfBoundsException("("+start+","+end+") in "+size+" cells");
    }

    /** Returns the run holding cell i (0..size-1), with out[0] its first cell and out[1] its first position. */
    private int find(int i, int[] out)
    {
	if (runs <= MAXSIZE) {
	    if (starts == null) {
		starts = new int[runs];
		sums = new int[runs];
		for (int k = 0, c = 0, s = 0; k < runs; c += len[k], s += len[k]*val[k], k++) {
		    starts[k] = c;
		    sums[k] = s;
		}
	    }
	    int lo = 0, hi = runs-1;
	    while (lo < hi) {
		int mid = (lo+hi+1)/2;
		if (starts[mid] <= i) lo = mid; else hi = mid-1;
	    }
	    out[0] = starts[lo];
	    out[1] = sums[lo];
	    return lo;
	}
	int c = 0, s = 0, k = 0;
	for (; k < runs-1 && c+len[k] <= i; k++) {
	    c += len[k];
	    s += len[k]*val[k];
	}
	out[0] = c;
	out[1] = s;
	return k;
    }

    /** The value of cell i; 0 outside the chain. */
    public int getValue(int i)
    {
	if (i < 0 || i >= size) return 0;
	return val[find(i, new int[2])];
    }

    /** The sum of the cells before cell i: 0 for i <= 0, the total for i >= size. */
    public int getPosition(int i)
    {
	if (i <= 0 || size == 0) return 0;
	if (i > size) i = size;
	int[] out = new int[2];
	int k = find(i-1, out);
	return out[1] + (i-out[0])*val[k];
    }

    /** The cell whose span of positions holds pos, or -1 when pos lies outside the chain. */
    public int getIndex(int pos)
    {
	if (pos < 0 || pos >= getPosition(size)) return -1;
	int lo = 0, hi = size-1;
	while (lo < hi) {
	    int mid = (lo+hi+1)/2;
	    if (getPosition(mid) <= pos) lo = mid; else hi = mid-1;
	}
	return lo;
    }

    private void room(int n)
    {
	if (runs+n > len.length) {
	    int[] l = new int[2*(runs+n)], v = new int[2*(runs+n)];
	    System.arraycopy(len, 0, l, 0, runs);
	    System.arraycopy(val, 0, v, 0, runs);
	    len = l;
	    val = v;
	}
    }

    /** Makes a run start at cell i (0..size) and returns its index. */
    private int split(int i)
    {
	int c = 0, k = 0;
	for (; k < runs && c+len[k] <= i; k++)
	    c += len[k];
	if (k == runs || c == i)
	    return k;
	starts = sums = null;
	room(1);
	System.arraycopy(len, k, len, k+1, runs-k);
	System.arraycopy(val, k, val, k+1, runs-k);
	runs++;
	len[k] = i-c;
	len[k+1] -= i-c;
	return k+1;
    }

    /** Replaces runs a..b-1 with the n runs of l and v. */
    private void replace(int a, int b, int[] l, int[] v, int n)
    {
	room(n);
	System.arraycopy(len, b, len, a+n, runs-b);
	System.arraycopy(val, b, val, a+n, runs-b);
	System.arraycopy(l, 0, len, a, n);
	System.arraycopy(v, 0, val, a, n);
	runs += a+n-b;
	// join equal neighbours and drop empty runs
	int k = 0;
	size = 0;
	for (int i = 0; i < runs; i++) {
	    if (len[i] == 0) continue;
	    if (k > 0 && val[k-1] == val[i])
		len[k-1] += len[i];
	    else {
		len[k] = len[i];
		val[k++] = val[i];
	    }
	    size += len[i];
	}
	runs = k;
	starts = sums = null;
    }

    /** Sets cells start..end (inclusive) to v. */
    public void setValue(int start, int end, int v)
    {
	check(start, end);
	int a = split(start);
	replace(a, split(end+1), new int[] {end-start+1}, new int[] {v}, 1);
    }

    /** Adds one cell of value v at the end. */
    public void append(int v)
    {
	replace(runs, runs, new int[] {1}, new int[] {v}, 1);
    }

    /** Inserts a copy of c's cells before cell off (0..size; size appends). A null c does nothing. */
    public void insert(Chain c, int off)
    {
	if (c == null) return;
	if (off < 0 || off > size)
	    throw new ArrayIndexOutOfBoundsException(off);
	int a = split(off);
	replace(a, a, c.len.clone(), c.val.clone(), c.runs);
    }

    /** Removes cells start..end (inclusive). An empty chain is left as it is. */
    public void delete(int start, int end)
    {
	if (size == 0) return;
	check(start, end);
	int a = split(start);
	replace(a, split(end+1), len, val, 0);
    }

    /** A new chain holding a copy of cells start..start+n-1. */
    Chain copy(int start, int n)
    {
	Chain c = new Chain();
	if (n <= 0) return c;
	int a = split(start), b = split(start+n);
	c.replace(0, 0, copyOf(len, a, b), copyOf(val, a, b), b-a);
	return c;
    }

    private static int[] copyOf(int[] x, int a, int b)
    {
	int[] y = new int[b-a];
	System.arraycopy(x, a, y, 0, b-a);
	return y;
    }

    /**
     * Moves the n cells at src so that they stand before cell dest, where dest
     * is counted in the chain before the move (0..size). A dest inside the
     * moved cells leaves the chain as it is.
     */
    public void move(int src, int n, int dest)
    {
	if (src < 0 || n < 0 || src+n > size || dest < 0 || dest > size)
	    throw new ArrayIndexOutOfBoundsException("move("+src+","+n+","+dest+") in "+size+" cells");
	if (n == 0 || (dest >= src && dest <= src+n))
	    return;
	Chain c = copy(src, n);
	if (dest > src) {
	    insert(c, dest);
	    delete(src, src+n-1);
	} else {
	    delete(src, src+n-1);
	    insert(c, dest);
	}
    }

    /** The runs as first-last:value, then the cell count, for example "[0-9:10 10-19:20] (20 cells)". */
    public String toString()
    {
	StringBuffer sb = new StringBuffer("[");
	for (int k = 0, c = 0; k < runs; c += len[k], k++)
	    sb.append(k > 0 ? " " : "").append(c).append('-').append(c+len[k]-1).append(':').append(val[k]);
	return sb.append("] (").append(size).append(" cells)").toString();
    }
}
