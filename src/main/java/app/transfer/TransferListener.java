package app.transfer;

/**
 * The screen that runs the Wi-Fi transfer server. The server and the importer tell it of imports
 * and errors through the WifiTransferActivity that implements this.
 */
public interface TransferListener {
}
