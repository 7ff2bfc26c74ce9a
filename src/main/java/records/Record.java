package records;

/**
 * One stored entry: how many of its parts are compressed and whether it was deleted.
 */
public class Record {
    public int compressedCount;
    public boolean deleted;
}
