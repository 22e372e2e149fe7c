/*
 * Redirects printed output into a Swing text component: each overridden write, print and println
 * reads the component's whole current text, appends the new characters and sets the combined
 * string back through setText. The println variants call the matching print and then
 * newLineInTextComp, so a value and its line break arrive as two separate text updates. All print
 * and println methods are synchronized on the stream, while the two write methods are not.
 */
package com.tn.trapmanager.common.ui.text;

import java.io.PrintStream;

import javax.swing.text.JTextComponent;

// appends everything printed to this stream to the text of textComp
public class TnTextComponentPrintStream extends PrintStream {
	//-----------------------------------------------------------------
	// data members
	//-----------------------------------------------------------------
	private JTextComponent textComp;

	public TnTextComponentPrintStream(JTextComponent textComp)  {
		// System.out is passed only because PrintStream needs an underlying stream; the overridden
		// write, print and println methods never send their output to it.
		super(System.out);

		this.textComp = textComp;
		init();
	}

	private void init()  {
	}

	@Override
	public void write(int b)  {
		// The byte is cast directly to a char, so for example 65 appends A.
		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append((char) b);
		setText(sb.toString());
	}

	@Override
	public void write(byte[] buf, int off, int len)  {

		// Copies only the len bytes starting at off, e.g. off 2 and len 3 take buf[2..4], then
		// decodes them with the platform default charset.
		byte[] buf2 = new byte[len];
		System.arraycopy(buf, off, buf2, 0, len);
		String s = new String(buf2);

		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append(s);
		setText(sb.toString());
	}


	@Override
	public synchronized void print(boolean b)  {
		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append(b);
		setText(sb.toString());
	}
	@Override
	public synchronized void print(char c)  {
		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append(c);
		setText(sb.toString());
	}
	@Override
	public synchronized void print(int i)  {
		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append(i);
		setText(sb.toString());
	}
	@Override
	public synchronized void print(long l)  {
		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append(l);
		setText(sb.toString());
	}
	@Override
	public synchronized void print(float f)  {
		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append(f);
		setText(sb.toString());
	}
	@Override
	public synchronized void print(double d)  {
		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append(d);
		setText(sb.toString());
	}
	@Override
	public synchronized void print(char[] s)  {
		// A null or empty array appends nothing and leaves the text untouched.
		if (s != null && s.length > 0)  {
			StringBuffer sb = new StringBuffer(textComp.getText());
			for (char c : s)  {
				sb.append(c);
			}
			setText(sb.toString());
		}
	}
	@Override
	public synchronized void print(String s)  {
		if (s == null)  {
			s = "null";
		}
		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append(s);
		setText(sb.toString());
	}
	@Override
	public synchronized void print(Object obj)  {
		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append(String.valueOf(obj));
		setText(sb.toString());
	}

	/**
	 * Always appends a bare \n, whatever the system line separator is.
	 */
	private void newLineInTextComp()  {
		StringBuffer sb = new StringBuffer(textComp.getText());
		sb.append("\n");
		setText(sb.toString());
	}
	@Override
	public synchronized void println()  {
		newLineInTextComp();
	}
	@Override
	public synchronized void println(boolean x)  {
		print(x);
		newLineInTextComp();
	}
	@Override
	public synchronized void println(char x)  {
		print(x);
		newLineInTextComp();
	}
	@Override
	public synchronized void println(int x)  {
		print(x);
		newLineInTextComp();
	}
	@Override
	public synchronized void println(long x)  {
		print(x);
		newLineInTextComp();
	}
	@Override
	public synchronized void println(float x)  {
		print(x);
		newLineInTextComp();
	}
	@Override
	public synchronized void println(double x)  {
		print(x);
		newLineInTextComp();
	}
	@Override
	public synchronized void println(char[] x)  {
		print(x);
		newLineInTextComp();
	}
	@Override
	public synchronized void println(String x)  {
		print(x);
		newLineInTextComp();
	}
	@Override
	public synchronized void println(Object x)  {
		print(x);
		newLineInTextComp();
	}

	/**
	 * Every update replaces the full document text, so each call costs time proportional to the
	 * text already shown.
	 */
	private void setText(String text)  {
		textComp.setText(text);
	}


}
