/*
 * Picks a barcode writer for the requested format and hands the whole encoding to it, passing
 * contents, size and hints through unchanged. A new writer is built on every call, so no writer
 * state carries over between calls, and a format with no case raises IllegalArgumentException.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.util.Map;
import com.google.zxing.common.BitMatrix;

public final class BarcodeWriterDispatch implements QrEncoder {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        QrEncoder writer = null;
        // Formats missing from this switch leave writer null and reach the exception below; a null
        // format throws NullPointerException at the switch itself.
        switch (format) {
            case QR_CODE:
                writer = new QRCodeWriter();
                break;
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                break;
            case AZTEC:
                writer = new AztecEncoder();
                break;
            case PDF_417:
                writer = new Pdf417Writer();
                break;
            case CODABAR:
                writer = new CodabarWriter();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
            case ITF:
                writer = new ITFWriter();
                break;
            case UPC_A:
                writer = new UPCAWriter();
                break;
            case EAN_8:
                writer = new EAN8Writer();
                break;
            case UPC_E:
                writer = new UPCEWriter();
                break;
            case EAN_13:
                writer = new EAN13Writer();
                break;
        }
        if (writer != null) {
            return writer.encode(contents, format, width, height, hints);
        }
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}
