/*
 * Console test harness for Chain, whose cells the tests fill through setValue ranges and then edit
 * with insert, delete, move and append. Each public static test method builds fresh chains from
 * the helper builders, prints them before and after each call, and returns true unless a Throwable
 * reaches its outer catch. Error-handling cases pass out-of-range offsets inside inner try blocks
 * and accept only ArrayIndexOutOfBoundsException; a normal return prints "ERROR HANDLING PROBLEM"
 * and the loop goes on. chainTest sets the shared static Chain.MAXSIZE, then runs all seven tests
 * in a fixed order, and main runs that set twice. Results are judged by reading the output, since
 * no assertion compares values.
 */
package jclass.table;

import java.io.PrintStream;

public class ChainTest {

    /**
     * Builds a chain of size cells and gives every cell, index 0 through size-1, the same value,
     * so that, for example, makeChain(50, 10) yields 50 cells valued 10.
     */
    private static Chain makeChain(int size, int runLength) {
        Chain c = new Chain(size);
        c.setValue(0, size-1, runLength);
        return c;
    }

    /**
     * Chains insert, delete, insert and move calls on one chain, so each step works on the result
     * of the step before it; the printed chain after each call is the only check.
     */
    public static boolean insdelmovTest() {
        System.out.println("-->Starting Insert/Delete/Move Test");
        System.out.println();
        try {
            // Create a chain with a 10-cell run from 0 to 49
            Chain one = makeChain(50, 10);
            System.out.println("Chain One: "+one);

            // Create a chain with a 100-cell run from 0 to 19
            Chain two = makeChain(20, 100);
            System.out.println("Chain Two: "+two);

            // Create a chain with a 1-cell run from 0 to 0
            Chain three = makeChain(1, 5);
            System.out.println("Chain Three: "+three);
            System.out.println();

            System.out.println("Add Chain 2 to Chain 1 at offset 23");
            // Offsets passed to insert, delete and move are zero-based, while the printed
            // descriptions count from one, so offset 22 here is the 23rd cell.
            one.insert(two, 22);
            System.out.println("Chain One: "+one);
            System.out.println();

            System.out.println("Remove items 20-25 from Chain 1, save scrap");
            Chain scrap = new Chain();
            one.delete(19,24);
            System.out.println("Chain One: "+one);
            System.out.println();

            System.out.println("Adding Chain 3 into Chain 1 at offset 50");
            one.insert(three,49);
            System.out.println("Chain One: "+one);
            System.out.println();

            System.out.println("Moving items 45-52 to offset 2");
            // The arguments are read as source offset, length and destination (44, 8, 1), the same
            // order moveTest uses when it prints each case.
            one.move(44,8,1);
            System.out.println("Chain One: "+one);

            System.out.println("*** NEW TEST: Remove one item from Chain 1");
            one.delete(16, 16);
            System.out.println("Chain One: "+one);
            return true;
        } catch(Throwable t) {
            // Any Throwable, not only exceptions, is caught and printed, and control falls through
            // to return false, so one failure ends this test without stopping chainTest from
            // running the others.
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Appends single values to a 50-cell chain and then to an empty one; the second half checks
     * from the printout that appended values keep their call order (10 before 40).
     */
    public static boolean appendTest() {
        System.out.println("--->Starting Append Test");
        System.out.println();
        try {
            Chain c = makeChain(50, 10);
            System.out.println("Initial chain: "+c);
            c.append(50);
            System.out.println("1-cell:"+c);
            c.append(10);
            System.out.println("1-cell:"+c);
            c.append(10);
            System.out.println("1-cell:"+c);
            c.append(40);
            System.out.println("Added 1-cell runs of 50, 10, 10, 40");
            System.out.println("Chain: "+c);
            System.out.println();

            // A Chain made with the no-argument constructor serves throughout these tests as the
            // empty case for append, delete and insert.
            c = new Chain();
            System.out.println("Empty chain: "+c);
            c.append(10);
            System.out.println("One run of 10?: "+c);
            c.append(40);
            System.out.println("Two runs - right order?: "+c);

            return true;
        } catch(Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the 50 + 10 cell chain used by the bounds tests: 50 cells of 25 with 10 cells of 30
     * inserted at offset 20, so the offset tables elsewhere use -1 and 61 to fall outside it.
     */
    static Chain makeFunkyChain() {
        Chain chain = new Chain(50);
        chain.setValue(0, 49, 25);
        Chain temp = new Chain(10);
        temp.setValue(0, 9, 30);
        chain.insert(temp, 20);
        return chain;
    }

    /**
     * Builds three 10-cell blocks valued 10, 20 and 10 at offsets 0, 10 and 20, giving 30 cells;
     * the insert, move and setValue cases refer to the block borders at 10 and 20 and to the last
     * cell, 29.
     */
    static Chain makeSimpleChain() {
        Chain c = new Chain(10);
        c.setValue(0, 9, 10);
        Chain temp = new Chain(10);
        temp.setValue(0, 9, 20);
        c.insert(temp, 10);
        temp = new Chain(10);
        temp.setValue(0, 9, 10);
        c.insert(temp, 20);
        return c;
    }

    /**
     * Same pattern as makeSimpleChain with 5-cell blocks: values 10, 20 and 10 at offsets 0, 5 and
     * 10, giving 15 cells that are inserted whole as a multi-valued chain.
     */
    static Chain makeInsertChain() {
        Chain c = new Chain(5);
        c.setValue(0, 4, 10);
        Chain temp = new Chain(5);
        temp.setValue(0, 4, 20);
        c.insert(temp, 5);
        temp = new Chain(5);
        temp.setValue(0, 4, 10);
        c.insert(temp, 10);
        return c;
    }

    /**
     * Deleting from the empty chain is not wrapped in an inner try, so any exception it throws
     * reaches the outer catch and fails the whole test.
     */
    public static boolean deleteRunTest() {
        System.out.println("---> Starting Delete Test");
        try {
            // make a blank chain
            Chain blank = new Chain();

            // try to delete from a blank chain
            blank.delete(1,1);

            // Pairs are read column by column: (-1,4), (61,4), (0,-1) and (59,61) each put the
            // start or the stop offset outside the 50 + 10 cell chain.
            int[] startOffsets = { -1, 61,  0, 59};
            int[] stopOffsets =  {  4,  4, -1, 61};
            for (int i = 0; i < stopOffsets.length; i++) {
                try {
                    System.out.println("Testing ("+startOffsets[i]+","+stopOffsets[i]+")");
                    // A fresh chain is built on each pass so that a partial change made before an
                    // exception cannot leak into the next case; any exception type other than
                    // ArrayIndexOutOfBoundsException escapes to the outer catch.
                    Chain chain = makeFunkyChain();
                    chain.delete(startOffsets[i], stopOffsets[i]);
                    System.out.println("ERROR HANDLING PROBLEM");
                } catch(ArrayIndexOutOfBoundsException e) {
                    System.out.println("Error caught for ("+startOffsets[i]+
                                       ","+stopOffsets[i]+")");
                }

            }

            // Delete which doesn't change the number of runs

            Chain scrap = new Chain();
            // Deletes offsets 22 to 26, which lie inside the 30-valued block at 20 to 29, so the
            // cells removed all share one value.
            Chain chain = makeFunkyChain();
            System.out.println("Delete with no change to # of runs");
            System.out.println("Before: "+chain);
            chain.delete(22, 26);
            System.out.println("After: "+chain);
            System.out.println("Scraps: "+scrap);

            // Delete which changes the number of runs

            chain = makeFunkyChain();
            // Inserting five cells of 70 at offset 2 creates a block at 2 to 6 inside the leading
            // 25-valued cells; delete(2,6) then covers that whole block.
            chain.insert(makeChain(5, 70), 2);
            System.out.println("Delete with change to # of runs");
            System.out.println("Before: "+chain);
            chain.delete(2,6);
            System.out.println("After: "+chain);
            System.out.println("Scraps: "+scrap);

            // Delete all but the last cell of the inserted run

            chain = makeFunkyChain();
            chain.insert(makeChain(5, 70), 2);
            System.out.println("Delete with change to # of runs");
            System.out.println("Before: "+chain);
            chain.delete(2,5);
            System.out.println("After: "+chain);
            System.out.println("Scraps: "+scrap);

            // Repeats the delete(2,5) case with no scrap output, so the two printouts can be
            // compared.
            chain = makeFunkyChain();
            chain.insert(makeChain(5, 70), 2);
            System.out.println("Same as previous case - don't save scraps");
            System.out.println("Before: "+chain);
            chain.delete(2,5);
            System.out.println("After: "+chain);

            return true;

        } catch(Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a chain from makeFunkyChain plus inserts of 5 cells of 999 at 30, 1 cell of 677 at 32
     * and 30 cells of 1 at 50, then reads cells one by one.
     */
    public static boolean getRunLenSumTest() {
        System.out.println("---> Starting Run Length/Sum Test");
        try {
            Chain chain = makeFunkyChain();
            Chain simple = new Chain(5);
            simple.setValue(0, 4, 999);
            chain.insert(simple, 30);
            Chain simple2 = new Chain(1);
            simple2.setValue(0, 0, 677);
            chain.insert(simple2, 32);
            simple2 = new Chain(30);
            simple2.setValue(0, 29, 1);
            chain.insert(simple2, 50);

            System.out.println("Chain is: "+chain);
            // For each index the output labels getValue as the cell's length and getPosition as
            // its sum; the loop runs a fixed 100 indices.
            for (int i = 0; i < 100; i++) {
                System.out.println("Cell "+i+" length="+chain.getValue(i)+
                                   ", sum="+chain.getPosition(i));
            }
            return true;
        } catch(Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Covers bad insert offsets, a null source chain and merge cases in which the inserted values
     * match neighbours on the left, right, both or neither side.
     */
    public static boolean insertChainTest() {
        System.out.println("---> Starting Insert Test");
        try {
            // chain without runs
            System.out.println("Testing no-runs case");
            // Inserting an empty chain at offset 2 of another empty chain is expected to throw
            // ArrayIndexOutOfBoundsException.
            try {
                Chain chain = new Chain();
                chain.insert(new Chain(), 2);
                System.out.println("ERROR HANDLING PROBLEM");
            } catch (ArrayIndexOutOfBoundsException e) {
                System.out.println("Proper error handling for bad insert");
            }

            System.out.println("Testing null insertion chain case");
            Chain chain = new Chain(10);
            chain.setValue(0, 9, 100);
            // The null insert is outside any inner try, so any exception it throws fails the whole
            // test through the outer catch.
            chain.insert(null, 2);

            int[] tests = { -1, 61};
            Chain blankChain = new Chain(10);
            blankChain.setValue(0,9,20);
            // Only the target chain is rebuilt on each pass; the same 10-cell chain of 20 is
            // inserted each time, and the stack trace is printed even for the expected exception.
            for (int i = 0; i < tests.length; i++) {
                try {
                    System.out.println("Testing ("+tests[i]+")");
                    chain = makeFunkyChain();
                    System.out.println(chain.toString());
                    chain.insert(blankChain, tests[i]);
                    System.out.println("ERROR HANDLING PROBLEM");
                } catch(ArrayIndexOutOfBoundsException e) {
                    System.out.println("Error caught for ("+tests[i]+")");
                    e.printStackTrace();
                }
            }

            // Chains with runs - test different insertion cases
            System.out.println("Testing insert cases");
            System.out.println("*** Testing no new runs cases");

            chain = makeSimpleChain();
            System.out.println("Chain for insert tests: "+chain);

            // merge start case
            Chain insert = new Chain(5);
            // Five cells of 10 go in at offset 10, the border where the first 10-valued block ends
            // and the 20-valued block begins.
            insert.setValue(0, 4, 10);
            chain.insert(insert, 10);
            System.out.println("Merge start case: "+chain);

            // merge left case
            chain = makeSimpleChain();
            insert = new Chain(5);
            insert.setValue(0, 4, 20);
            chain.insert(insert,10);
            System.out.println("Merge left case: "+chain);

            // merge end case
            chain = makeSimpleChain();
            insert = new Chain(5);
            insert.setValue(0, 4, 10);
            // Offset 29 is the last cell of makeSimpleChain, whose final block is valued 10 like
            // the inserted cells.
            chain.insert(insert,29);
            System.out.println("Merge end case: "+chain);

            // merge right case
            chain = makeSimpleChain();
            insert = new Chain(5);
            insert.setValue(0, 4, 20);
            chain.insert(insert,19);
            System.out.println("Merge right case: "+chain);

            // merge both case
            chain = makeSimpleChain();
            insert = new Chain(5);
            insert.setValue(0, 4, 20);
            // Offset 15 lies inside the 20-valued middle block, so cells of the same value are
            // inserted with 20 on both sides.
            chain.insert(insert, 15);
            System.out.println("Merge both case: "+chain);

            // multi-part insertion - merge both sides
            chain = makeSimpleChain();
            // Builds a 10-cell source, five 10s then five 20s inserted at offset 5, and inserts it
            // at the 10/20 border so each end meets a matching value.
            insert = new Chain(5);
            insert.setValue(0, 4, 10);
            Chain split = new Chain(5);
            split.setValue(0,4,20);
            insert.insert(split, 5);
            chain.insert(insert, 10);
            System.out.println("Multi-merge: "+chain);


            System.out.println("***Testing new runs cases");
            // Built and printed only to show the 10/20/10 source used by the next four cases.
            chain = makeInsertChain();
            System.out.println("Insertion chain: "+chain);

            // merge left with multi-run chain
            chain = makeSimpleChain();
            insert = makeInsertChain();
            // The cases differ only in offset: 9 and 20 sit next to a 10-valued cell, 5 is inside
            // the first 10 block, and 15 is inside the 20 block, which matches neither end of the
            // inserted chain.
            chain.insert(insert,9);
            System.out.println("Merge left with multi runs: "+chain);

            // merge right with multi-run chain
            chain = makeSimpleChain();
            insert = makeInsertChain();
            chain.insert(insert,20);
            System.out.println("Merge right with multi runs: "+chain);

            // merge both with multi-run chain
            chain = makeSimpleChain();
            insert = makeInsertChain();
            chain.insert(insert,5);
            System.out.println("Merge both with multi runs: "+chain);

            // merge neither with multi-run chain
            chain = makeSimpleChain();
            insert = makeInsertChain();
            chain.insert(insert,15);
            System.out.println("Merge neither with multi runs: "+chain);

            return true;

        } catch(Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs six out-of-range move cases and then five valid moves on makeSimpleChain.
     */
    public static boolean moveTest() {
        System.out.println("---> Starting Move Test");
        try {
            // Columns form (source, destination, length) triples; each case sets exactly one of
            // the three to -1 or 61 and keeps the others valid.
            int[] sourceOffsets = { -1, 61, 5, 5,  5,  5};
            int[] destOffsets   = { 10, 10,-1, 61, 10, 10};
            int[] lengths       = {  3,  3, 3,  3,-1, 61};
            System.out.println("\nException handling cases.  Look for corruption.");
            Chain chain = makeFunkyChain();
            System.out.println("For comparison, the original: "+chain);
            Chain testChain = null;

            for (int i = 0; i < sourceOffsets.length; i++) {
                try {
                    System.out.println("Testing move of "+lengths[i]+
                                       " elements from "+sourceOffsets[i]+
                                       " to "+destOffsets[i]+".");
                    chain = makeFunkyChain();
                    // testChain keeps a reference to the chain being moved so the catch block can
                    // print its state after the failed call, for comparison with the original
                    // printed above the loop.
                    testChain = chain;
                    chain.move(sourceOffsets[i], lengths[i], destOffsets[i]);
                    System.out.println("ERROR HANDLING PROBLEM for move("+
                                       sourceOffsets[i]+","+lengths[i]+","+
                                       destOffsets[i]+")");
                } catch(ArrayIndexOutOfBoundsException e) {
                    System.out.println("Error caught for ("+lengths[i]+
                                       ","+sourceOffsets[i]+
                                       ","+destOffsets[i]+")");
                    // testChain stays null only if an exception is thrown before the first
                    // assignment, so the comparison print is skipped in that case.
                    if (testChain != null) {
                        System.out.println("Compare: "+testChain);
                    }
                }
            }

            System.out.println("\n***Actual move tests");
            chain = makeSimpleChain();
            System.out.println("At start: "+chain);

            // Start to the middle - never an actual move
            // (unless we start clearing runs or merging them)
            chain.move(0,10,10);
            System.out.println("No move: "+chain);

            // move middle to start
            chain = makeSimpleChain();
            chain.move(10,10,0);
            System.out.println("Middle moved to start: "+chain);

            // move middle to end
            chain = makeSimpleChain();
            chain.move(10,10,30);
            System.out.println("Middle moved to end: "+chain);

            // move into existing run (add new run at end)
            chain = makeSimpleChain();
            // Moves cells 7 to 11, which span the 10/20 border, to offset 22 inside the last
            // 10-valued block.
            chain.move(7,5,22);
            System.out.println("New run at end: "+chain);

            // move over existing run (add two new runs at end)
            chain = makeSimpleChain();
            chain.move(7,5,20);
            System.out.println("Two new runs at end: "+chain);

            return true;

        } catch(Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes out-of-range (start, end) pairs, then sets ranges of makeSimpleChain that match,
     * overlap or cross its block borders at 10 and 20.
     */
    public static boolean setValueTest() {
        System.out.println("---> Starting Run Length Test");
        try {
            // Same four bad pairs as deleteRunTest, each placing one end outside the 50 + 10 cell
            // chain.
            int[] startOffsets = { -1, 61,  0, 59};
            int[] endOffsets   =  {  4,  4, -1, 61};
            for (int i = 0; i < endOffsets.length; i++) {
                try {
                    System.out.println("Testing ("+startOffsets[i]+","+endOffsets[i]+")");
                    Chain chain = makeFunkyChain();
                    chain.setValue(startOffsets[i], endOffsets[i], 100);
                    System.out.println("ERROR HANDLING PROBLEM");
                } catch(ArrayIndexOutOfBoundsException e) {
                    System.out.println("Error caught for ("+startOffsets[i]+","+
                                       endOffsets[i]+")");
                }
            }

            // Setting runs already in chain - various cases
            Chain chain;

            System.out.println();
            System.out.println("***No new runs cases");
            // The first three calls reuse one chain, so each set works on the result of the call
            // before it: block 10 to 19 becomes 30, then 0 to 9 becomes 40, then 20 to 29 becomes
            // 50.
            chain = makeSimpleChain();
            System.out.println("Initial chain: "+chain);

            // simple case of resetting a run with same size starting/ending point
            chain.setValue(10,19,30);
            System.out.println("Simple run set: "+chain);

            // resizing at beginning of chain
            chain.setValue(0,9,40);
            System.out.println("Left-hand set: "+chain);

            // resizing at end of chain
            chain.setValue(20,29,50);
            System.out.println("Right-hand set: "+chain);

            // Merge runs testing - resize so that splits existing alike-run
            // into two separate runs

            // merge left
            chain = makeSimpleChain();
            // Cells 8 to 14 span the 10/20 border; setting them to 10 widens the left 10-valued
            // block, and setting them to 20 widens the middle block.
            chain.setValue(8,14,10);
            System.out.println("Merge left overlap: "+chain);

            // merge right
            chain = makeSimpleChain();
            chain.setValue(8,14,20);
            System.out.println("Merge right overlap: "+chain);

            // Big merge problem - resize so that entire all cells dictate
            // merging of three runs
            chain = makeSimpleChain();
            // Range 0 to 13 covers all of the first block and part of the second, so the new value
            // 5 replaces cells from two blocks.
            chain.setValue(0,13,5);
            System.out.println("Tricky merge runs left: "+chain);

            chain = makeSimpleChain();
            chain.setValue(17,29,5);
            System.out.println("Tricky merge runs right: "+chain);

            System.out.println();
            System.out.println("***New runs cases");
            chain = makeSimpleChain();
            System.out.println("Initial chain for new runs testing: "+chain);
            // Setting block 0 to 9 to 20 gives it the same value as the middle block next to it.
            chain.setValue(0,9,20);
            System.out.println("Merge runs left: "+chain);

            chain = makeSimpleChain();
            chain.setValue(10,19,10);
            System.out.println("Merge runs middle: "+chain);

            chain = makeSimpleChain();
            chain.setValue(20,29,20);
            System.out.println("Merge runs right: "+chain);

            chain = makeSimpleChain();
            // Range 13 to 17 lies inside the 20-valued block, so it splits that block around a new
            // value of 50.
            chain.setValue(13,17,50);
            System.out.println("Add a run: "+chain);

            return true;

        } catch(Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets the static Chain.MAXSIZE before any test builds a chain, then prints the result of each
     * test in a fixed order; each test builds its own chains, so the order affects only the
     * output.
     */
    static void chainTest(int maxsize) {
        // Chain.MAXSIZE is a static field, so this value stays in force for every Chain built
        // afterwards until the next chainTest call changes it.
        Chain.MAXSIZE = maxsize;
        System.out.println("***Starting Chain test with max "+Chain.MAXSIZE);
        System.out.println();
        System.out.println(insdelmovTest()?"Insert/Delete/Move test succeeded":
                           "Insert/Delete/Move test FAILED");
        System.out.println(appendTest()?"Append test succeeded":
                           "Append test FAILED");
        System.out.println(deleteRunTest()?"Delete test succeeded":
                           "Delete test FAILED");
        System.out.println(getRunLenSumTest()?"Run length/sum test succeeded":
                           "Run length/sum test FAILED");
        System.out.println(insertChainTest()?"Insert test succeeded":
                           "Insert test FAILED");
        System.out.println(moveTest()?"Move test succeeded":
                           "Move test FAILED");
        System.out.println(setValueTest()?"Set run length test succeeded":
                           "Set run length test FAILED");
        System.out.println("***Finished Chain test");
    }

    public static void main(String[] args) {
        try {
            chainTest(1000);
            // The second run repeats every test with MAXSIZE set to 0 so the two outputs can be
            // compared; each test catches its own Throwables, so reaching the catch below means
            // something failed outside them.
            chainTest(0);
        } catch (Throwable e) {
            System.out.println("Test methods should have caught this!");
            e.printStackTrace();
        }
    }
}
