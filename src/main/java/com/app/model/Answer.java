package com.app.model;

/**
 * One test of a pack: the range of its questions and the stored score, if it was played.
 */
public class Answer
{

	private int start;

	private int end;

	private String point;

	public int getStart()
	{
		return start;
	}

	public void setStart(int start)
	{
		this.start = start;
	}

	public int getEnd()
	{
		return end;
	}

	public void setEnd(int end)
	{
		this.end = end;
	}

	public String getPoint()
	{
		return point;
	}

	public void setCorrect(String point)
	{
		this.point = point;
	}
}
