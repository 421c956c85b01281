package symantec.dti;

import java.awt.Font;

/*
NewFont - builds a Font from a description string of the form

	"fontname", MODE, pointsize

where MODE may be PLAIN, BOLD or ITALIC (optionally qualified, e.g.
java.awt.Font.BOLD).  Missing parts default to "Dialog", PLAIN and 12.
*/




class NewFont
{


public	NewFont() {}


public static void main(String argv[])
{
	NewFont mine= new NewFont();

	mine.testFont("\"Dialog\", Font.BOLD, 32");
	mine.testFont("\"Dialog\"");
	mine.testFont("\"Helvetica\", ITALIC");
	mine.testFont("\"Courier\", java.awt.Font.PLAIN,45");
	mine.testFont("bogus font string");
	mine.testFont(",,,wow .barf");
}

public void testFont(String s)
{
	System.out.println("input string=\""+s+"\"\n"+
		"new font="+NewFont.getFont(s).toString()+"\n");


}


// utility parsing function

public static Font getFont(String szInput)
{
	final char chQuote='\"';
	final char chComma=',';
	final char chPeriod='.';

	String szFont="Dialog";
	String szFontMode;
	int		nMode=Font.PLAIN;
	int		nSize=12;

	int nPosSecondQuote=0;
	// Example: "\"Courier\", java.awt.Font.PLAIN,45" gives name Courier, mode PLAIN (the text
	// after the last period) and size 45.
	int nPosQuote = szInput.indexOf(chQuote);

	// hope for matching pair of quotes around a non-empty name
	if(nPosQuote>=0 && (nPosSecondQuote=szInput.indexOf(chQuote,nPosQuote+1))>nPosQuote+1)
		szFont=szInput.substring(nPosQuote+1,nPosSecondQuote);

	// examine mode and size
	int nPosComma=0;
	int nPosTimes=0;

	// Mode and size are read only when a closing quote exists and the first comma follows it;
	// otherwise the defaults stay, as for "bogus font string".
	if(nPosSecondQuote>0 && (nPosComma=szInput.indexOf(chComma))>nPosSecondQuote)
	{
		// mode may be given plain (ITALIC) or qualified (java.awt.Font.ITALIC)
		nPosTimes=szInput.indexOf(chComma, nPosComma+1);
		if (nPosTimes<0)
			szFontMode=szInput.substring(nPosComma+1);
		else
			szFontMode=szInput.substring(nPosComma+1, nPosTimes);

		szFontMode=szFontMode.trim();
		int nPosColon=szFontMode.lastIndexOf(chPeriod);
		if(nPosColon>=0)
			szFontMode=szFontMode.substring(nPosColon+1);

		// Matching is case sensitive, so "bold" or any other word leaves PLAIN.
		if (szFontMode.compareTo("BOLD")==0)
			nMode=Font.BOLD;
		else
		if(szFontMode.compareTo("ITALIC")==0)
			nMode=Font.ITALIC;

		// A non-numeric size makes parseInt throw NumberFormatException to the caller.
		if(nPosTimes>0)
			nSize=Integer.parseInt(szInput.substring(nPosTimes+1).trim());
	}


	return new Font(szFont,nMode,nSize);
}



};	// class NewFont
