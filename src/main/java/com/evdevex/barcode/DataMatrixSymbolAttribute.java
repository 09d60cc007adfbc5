package com.evdevex.barcode;

class DataMatrixSymbolAttribute

{
    int symbolRow; //number of symbol rows, including finder pattern.
    int symbolColumn; //number of symbol columns, including finder pattern.
    int horiDataRegion; //number of horizontal data regions.
    int vertDataRegion; //number of vertical data regions.
    int dataCodewords; //number of data codewords.
    int correctionCodewords; //number of error correction codewords.
    int interleavedBlock; //number of interleaved data blocks.
    int interleavedDataBlock; //number of data code words in each data block.
    
    public DataMatrixSymbolAttribute(int mSymbolRow,int mSymbolColumn,int mHoriDataRegions,int mVertDataRegions,int mDataCodewords,int mCorrectionCodewords,int mInterleavedBlock,int mInterleavedDataBlock )
{
        this.symbolRow = mSymbolRow;
        this.symbolColumn = mSymbolColumn;
        this.horiDataRegion = mHoriDataRegions;
        this.vertDataRegion = mVertDataRegions;
        this.dataCodewords = mDataCodewords;
        this.correctionCodewords = mCorrectionCodewords;
        this.interleavedBlock = mInterleavedBlock;
        this.interleavedDataBlock = mInterleavedDataBlock;
    }
 }
