/*
 * Mutable holder for the extra fields of a PDF417 symbol that is one segment of a larger file. It
 * holds the file id, segment index and count, the last-segment flag, and optional file name,
 * sender, addressee, size, timestamp, checksum and extra data. Values are written through setters;
 * only the file id and last-segment flag can be read back.
 */
package barcode.pdf417;

public final class Pdf417ResultMetadata {
    /**
     * -1 marks fileSize, timestamp, segmentCount and checksum as not set; segmentIndex defaults to
     * 0 and lastSegment to false.
     */
    private long fileSize = -1L;
    private String fileId;
    private long timestamp = -1L;
    private boolean lastSegment;
    private int segmentCount = -1;
    private int segmentIndex;
    private int checksum = -1;
    private String sender;
    private String addressee;
    private String fileName;
    private int[] optionalData;

    public String getFileId() {
        return fileId;
    }

    public boolean isLastSegment() {
        return lastSegment;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    /**
     * The array reference is stored as given.
     */
    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
