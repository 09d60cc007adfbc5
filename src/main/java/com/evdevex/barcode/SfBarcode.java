package com.evdevex.barcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.barcode.enums.BarcodeOrientation;
import com.evdevex.barcode.enums.BarcodeSymbolType;
import com.evdevex.barcode.enums.BarcodeTextLocation;
import com.evdevex.barcode.enums.BarcodeTextPosition;

/**
 * Represents a view that renders a bar-code of the selected symbology.
 */
public class SfBarcode extends View {
    private BarcodeTextLocation mTextLocation = BarcodeTextLocation.Bottom;
    private double MARGIN_FACTOR = 0.03; // 3% of margin
    private int mFontSize = 12;
    /**
     * Gets the text to be render into bar-code.
     */
    String Text;
    /**
     * Gets the symbology specific settings of the bar-code.
     */
    Settings SymbologySettings;
    String mExtendedText;
    private int mFontWeight;
    /**
     * Gets or sets the quite zone of bar-code.
     */
    BarcodeQuietZones QuietZone;
    double mAvailableHeight;
    double mAvailableWidth;
    double mLeftMargin;
    double mTopMargin;
    /**
     * Canvas used to draw the bar-code in the View.
     */
    Canvas mBarcodeElement;
    double mBarcodeHeight = 0;
    double mBarcodeWidth = 0;
    /**
     * Used to instantiate the Uni-dimensional barcodes.
     */
    UnidimensionalBarcode mBarcode1D = null;
    /**
     * Used to instantiate the Data-matrix barcode.
     */
    DataMatrixBarcode mDataMatrixBarcode = null;
    /**
     * Used to instantiate the QR-Barcode.
     */
    QRBarcode mQrBarcode = null;
    Barcode1DSettings typeSetting = null;
    /**
     * display DENSITY
     */
    float density;
    /**
     * Shared by every instance. It starts as the system's display density, so settings made before
     * the first view are scaled too, and is overwritten with the display density each time any
     * SfBarcode is constructed, so all instances in a process use the most recently read density.
     */
    static float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Gets or sets the font size of the text in the bar-code.
     */
    double TextSize = 15 * DENSITY;
    /**
     * Gets or sets the style of the text in the bar-code.
     */
    Typeface TextFont = Typeface.create("Helvetica", Typeface.NORMAL);
    /**
     * Gets or sets the font color of the text in the bar-code.
     */
    int TextColor = Color.BLACK;
    /**
     * Gets or sets the fore-color of the white bars of bar-code.
     */
    int LightBarBrush = Color.WHITE;
    /**
     * Gets or sets the fore-color of the black bars of bar-code.
     */
    int DarkBarBrush = Color.BLACK;
    /**
     * Gets or sets the symbology of the bar-code.
     */
    BarcodeSymbolType Symbology = BarcodeSymbolType.Code39;
    /**
     * Gets or sets the location of the rendered text.
     */
    BarcodeTextLocation TextLocation = BarcodeTextLocation.Bottom;
    /**
     * Gets or sets the display of text
     */
    boolean ShowText = true;

    /**
     * Gets or sets the TextPosition of the bar-code.
     */
    BarcodeTextPosition TextPosition = BarcodeTextPosition.Center;
    /**
     * Gets or sets the orientation type of the bar-code.
     */
    BarcodeOrientation Orientation = BarcodeOrientation.Horizontal;

    /**
     * Creates an instance of <b>SfBarcode</b>.
     *
     * @param context of the View.
     */
    public SfBarcode(Context context) {
        // The delegated constructor already creates QuietZone and reads the density, so these two
        // steps repeat its work.
        this(context, null);
        QuietZone = new BarcodeQuietZones();
        DENSITY = getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Creates an instance of <b>SfBarcode</b>.
     *
     * @param context of the View.
     * @param attrs   the attributes of the XML tag that is inflating the view.
     */
    public SfBarcode(Context context, AttributeSet attrs) {
        super(context, attrs);
        QuietZone = new BarcodeQuietZones();
        DENSITY = getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Gets the text to be render into bar-code.
     */
    public String getText() {
        return Text;
    }

    /**
     * Sets the text to be render into bar-code.
     */
    public void setText(String value) {
        Text = value;
        // Setting null leaves the view blank, because drawBarcode draws only when Text is
        // non-null.
        refreshBarcode();
    }

    /**
     * Gets or sets the quite zone of bar-code.
     */
    BarcodeQuietZones getQuietZone() {
        return QuietZone;
    }

    /**
     * Unlike the public setters, this does not refresh the view, so the new quiet zone appears on
     * the next draw. It should not be set to null, since drawBarcode reads QuietZone.All.
     */
    void setQuietZone(BarcodeQuietZones value) {
        QuietZone = value;
    }

    /**
     * Gets or sets the font size of the text in the bar-code.
     */

    public double getTextSize() {
        return TextSize;
    }

    public void setTextSize(double value) {
        // The stored size is scaled by display density, so the getter returns pixels rather than
        // the value passed in. For example, with density 2.0, setTextSize(12) makes getTextSize()
        // return 24.
        TextSize = DENSITY * value;
        refreshBarcode();
    }

    /**
     * Gets or sets the style of the text in the bar-code.
     */
    public Typeface getTextFont() {
        return TextFont;
    }

    public void setTextFont(Typeface value) {
        TextFont = value;
        refreshBarcode();
    }

    /**
     * Gets or sets the font color of the text in the bar-code.
     */
    public int getTextColor() {
        return TextColor;
    }

    public void setTextColor(int value) {
        TextColor = value;
        refreshBarcode();
    }

    /**
     * Gets or sets the fore-color of the white bars of bar-code.
     */
    public int getLightBarBrush() {
        return LightBarBrush;
    }

    public void setLightBarBrush(int value) {
        LightBarBrush = value;
        refreshBarcode();
    }

    /**
     * Gets or sets the fore-color of the black bars of bar-code.
     */
    public int getDarkBarBrush() {
        return DarkBarBrush;
    }

    public void setDarkBarBrush(int value) {
        DarkBarBrush = value;
        refreshBarcode();
    }

    /**
     * Gets or sets the symbology specific settings of the bar-code.
     */
    public Settings getSymbologySettings() {
        return SymbologySettings;
    }

    /**
     * The settings must be the Settings subclass that matches the current Symbology, or
     * drawBarcode fails its cast. The settings refresh this view when they change.
     */
    public void setSymbologySettings(Settings value) {
        SymbologySettings = value;
        if (value instanceof Barcode1DSettings)
            ((Barcode1DSettings) value).sfBarcode = this;
        else if (value instanceof Barcode2DSettings)
            ((Barcode2DSettings) value).sfBarcode = this;
        refreshBarcode();
    }

    /**
     * Gets or sets the canvas used to draw the bar-code in the View.
     */
    private Canvas getBarcodeElement() {
        return mBarcodeElement;
    }

    /**
     * Whatever is set here is replaced by the frame's canvas in onDraw before drawing.
     */
    private void setBarcodeElement(Canvas value) {
        mBarcodeElement = value;
        refreshBarcode();
    }

    /**
     * Gets or sets the symbology of the bar-code.
     */
    public BarcodeSymbolType getSymbology() {
        return Symbology;
    }

    /**
     * Changing the symbology without also changing SymbologySettings leaves settings of the old
     * type, which drawBarcode cannot cast.
     */
    public void setSymbology(BarcodeSymbolType value) {
        Symbology = value;
        refreshBarcode();
    }

    /**
     * Gets or sets the location of the rendered text.
     */
    public BarcodeTextLocation getTextLocation() {
        return TextLocation;
    }

    public void setTextLocation(BarcodeTextLocation value) {
        TextLocation = value;
        refreshBarcode();
    }

    /**
     * Gets or sets the extended the text to render in the bar-code.
     */

    String getExtendedText() {
        return mExtendedText;
    }

    /**
     * This does not refresh the view, so the change is seen only on a later draw.
     */
    void setExtendedText(String value) {
        mExtendedText = value;
    }

    /**
     * Gets or sets the TextGapHeight of the bar-code.
     */
    float TextGapHeight = 5;

    public float getTextGapHeight() {
        return TextGapHeight;
    }

    public void setTextGapHeight(float value) {
        TextGapHeight = value;
        refreshBarcode();
    }

    /**
     * Gets or sets the ShowText of the bar-code.
     */

    public boolean isShowText() {
        return ShowText;
    }

    public void setShowText(boolean value) {
        ShowText = value;
        refreshBarcode();
    }

    /**
     * Gets or sets the TextPosition of the bar-code.
     */
    public BarcodeTextPosition getTextPosition() {
        return TextPosition;
    }

    public void setTextPosition(BarcodeTextPosition value) {
        TextPosition = value;
        refreshBarcode();
    }

    /**
     * Gets or sets the orientation type of the bar-code.
     */
    public BarcodeOrientation getOrientation() {
        return Orientation;

    }

    public void setOrientation(BarcodeOrientation value) {
        Orientation = value;
        refreshBarcode();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame's canvas is kept here because drawBarcode() always draws into mBarcodeElement.
        // It must be assigned before that call, or the barcode would draw into a stale or null
        // canvas.
        mBarcodeElement = canvas;
        drawBarcode();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The available width and height come from the new size in pixels, and the margins are
        // half of it. Integer division rounds down, so w = 301 gives mLeftMargin = 150.
        mAvailableHeight = h;
        mAvailableWidth = w;
        mLeftMargin = w / 2;
        mTopMargin = h / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A new symbology object is created on every draw, so no state from an earlier frame carries
     * over into the barcode being drawn. Nothing is drawn while Text is null.
     */
    protected void drawBarcode() {
        if (Text != null) {
            IBarcodeSetting setting = SymbologySettings;
            switch (Symbology) {
                case Code39:
                    mBarcode1D = new Code39Barcode();
                    // The cast throws ClassCastException if SymbologySettings belongs to a
                    // different symbology. A null settings object casts to null and leaves the
                    // barcode's own defaults in place.
                    typeSetting = (Code39Settings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
                case Code39Extended:
                    mBarcode1D = new Code39ExtendedBarcode();
                    typeSetting = (Code39ExtendedSettings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
                case Code11:
                    mBarcode1D = new Code11Barcode();
                    typeSetting = (Code11Settings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
                case Codabar:
                    mBarcode1D = new CodabarBarcode();
                    typeSetting = (CodabarSettings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
                case Code32:
                    mBarcode1D = new Code32Barcode();
                    typeSetting = (Code32Settings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
                case Code93:
                    mBarcode1D = new Code93Barcode();
                    typeSetting = (Code93Settings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
                case Code93Extended:
                    mBarcode1D = new Code93ExtendedBarcode();
                    typeSetting = (Code93ExtendedSettings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
                case Code128A:
                    mBarcode1D = new Code128ABarcode();
                    typeSetting = (Code128ASettings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
                case Code128B:
                    mBarcode1D = new Code128BBarcode();
                    typeSetting = (Code128BSettings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
                case Code128C:
                    mBarcode1D = new Code128CBarcode();
                    typeSetting = (Code128CSettings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
                // The 2D symbologies read their settings further down, and typeSetting is not
                // touched here. This has no effect because mBarcode1D is null on this path.
                case DataMatrix:
                    mDataMatrixBarcode = new DataMatrixBarcode();
                    mBarcode1D = null;
                    mQrBarcode = null;
                    break;
                case QRBarcode:
                    mQrBarcode = new QRBarcode();
                    mBarcode1D = null;
                    mDataMatrixBarcode = null;
                    break;
                case UpcBarcode:
                    mBarcode1D = new UpcBarcode();
                    typeSetting = (UpcBarcodeSettings) setting;
                    mDataMatrixBarcode = null;
                    mQrBarcode = null;
                    break;
            }
            // After the switch, at most one of the three barcode references is non-null, and it
            // chooses the branch below.
            if (mBarcode1D != null) {
                // The centre of the view, in pixels, is taken from the size recorded in
                // onSizeChanged. Before the first size change it is 0.
                mBarcode1D.mBarcodeX = (float) (mAvailableWidth / 2);
                mBarcode1D.mBarcodeY = (float) (mAvailableHeight / 2);
                mBarcode1D.Text = getText();
                if (mBarcode1D.backColor != null) {
                    mBarcode1D.backColor.setColor(getLightBarBrush());
                }
                if (mBarcode1D.barColor != null) {
                    mBarcode1D.barColor.setColor(getDarkBarBrush());
                }
                mBarcode1D.displayText = isShowText();
                // The view's quiet zone is passed on only when All is positive. Otherwise the
                // barcode keeps its own quiet zone.
                if (QuietZone.All > 0) {
                    mBarcode1D.QuietZone = QuietZone;
                }
                // Without symbology settings, the barcode's own defaults for bar height, narrow
                // bar width and check digits are used.
                if (typeSetting != null) {
                    mBarcode1D.BarHeight = (float) typeSetting.BarHeight;
                    mBarcode1D.NarrowBarWidth = (float) typeSetting.NarrowBarWidth;
                    mBarcode1D.mEnableCheckDigit = typeSetting.EnableCheckDigit;
                    mBarcode1D.encodeStartStopSymbols = typeSetting.EncodeStartStopSymbols;
                    mBarcode1D.showCheckDigit = typeSetting.ShowCheckDigit;
                }

                // The back reference is set before drawing so the barcode can reach this view's
                // properties. A BarcodeException, such as text that the symbology cannot encode,
                // is dropped, so the view shows no error.
                try {
                    mBarcode1D.mBarCode = this;
                    mBarcode1D.onDraw(mBarcodeElement);
                } catch (BarcodeException ex) {
                }
            }
            else if (mDataMatrixBarcode != null) {
                mDataMatrixBarcode.Text = getText();
                if (QuietZone.All > 0) {
                    mDataMatrixBarcode.QuietZone = QuietZone;
                }
                mDataMatrixBarcode.mAvailableHeightY = mAvailableHeight;
                mDataMatrixBarcode.mAvailableWidthX = mAvailableWidth;
                // The cast throws ClassCastException if the settings are not DataMatrixSettings.
                // With null settings the barcode's defaults are used.
                DataMatrixSettings dmSetting = (DataMatrixSettings) setting;
                if (dmSetting != null) {
                    mDataMatrixBarcode.XDimension = (float) dmSetting.XDimension;
                    mDataMatrixBarcode.mDataMatrixEncoding = dmSetting.Encoding;
                    mDataMatrixBarcode.mSize = dmSetting.Size;
                }
                // The back reference must be set before Draw is called.
                mDataMatrixBarcode.m2DBarCode =  this;

                try {
                    mDataMatrixBarcode.Draw(mBarcodeElement);
                } catch (BarcodeException ex) {
                }
            }
            else if (mQrBarcode != null) {
                mQrBarcode.Text = getText();
                if (QuietZone.All > 0) {
                    mQrBarcode.QuietZone = QuietZone;
                }
                mQrBarcode.mAvailableHeightY = mAvailableHeight;
                mQrBarcode.mAvailableWidthX = mAvailableWidth;
                // The cast throws ClassCastException if the settings are not QRBarcodeSettings.
                // With null settings the barcode's defaults are used.
                QRBarcodeSettings qrSetting = (QRBarcodeSettings) setting;
                if (qrSetting != null) {
                    mQrBarcode.XDimension = (float) qrSetting.XDimension;
                    mQrBarcode.setQRVersion(qrSetting.Version);
                    mQrBarcode.mErrorCorrectionLevel = qrSetting.errorCorrectionLevel;
                    mQrBarcode.InputMode = qrSetting.InputMode;
                }
                // The back reference must be set before Draw is called.
                mQrBarcode.m2DBarCode =  this;
                try {
                    mQrBarcode.Draw(mBarcodeElement);
                } catch (BarcodeException ex) {
                }
            }
        }
    }

    void refreshBarcode() {
        // The layout pass runs again and the view is invalidated, so onDraw, and through it
        // drawBarcode, runs with the new property values.
        requestLayout();
        invalidate();
    }
}
