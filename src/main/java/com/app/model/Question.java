/*
 * Holds one question as plain mutable fields, filled through setters and read back through
 * getters. The setters and getters for the same field use different names: setOptionA to
 * setOptionD pair with getChoiceA to getChoiceD, setQuestionName with getQuestion, and setCorrect
 * with getCorrectAnswer.
 */
package com.app.model;

/**
 * One question of a pack, with its three or four choices, the correct answer number (1 to 4) and
 * the answer the user picked.
 */
public class Question
{

	private String choiceA;

	private String choiceB;

	private String choiceC;

	/**
	 * The tests treat a null or empty value here as a three-choice question, and they expect the
	 * fourth choice view to be hidden for it.
	 */
	private String choiceD;

	private String questionId;

	private String question;

	/**
	 * This value is 1-based. The tests turn it into a choice-view index by subtracting one, so an
	 * answer of 2 means the second view, index 1.
	 */
	private int correctAnswer;

	private int selectedAnswer;

	private int selectedViewId;

	public String getChoiceA()
	{
		return choiceA;
	}

	public void setOptionA(String choiceA)
	{
		this.choiceA = choiceA;
	}

	public String getChoiceB()
	{
		return choiceB;
	}

	public void setOptionB(String choiceB)
	{
		this.choiceB = choiceB;
	}

	public String getChoiceC()
	{
		return choiceC;
	}

	public void setOptionC(String choiceC)
	{
		this.choiceC = choiceC;
	}

	public String getChoiceD()
	{
		return choiceD;
	}

	public void setOptionD(String choiceD)
	{
		this.choiceD = choiceD;
	}

	public void setQuestionId(String questionId)
	{
		this.questionId = questionId;
	}

	public String getQuestion()
	{
		return question;
	}

	public void setQuestionName(String question)
	{
		this.question = question;
	}

	public int getCorrectAnswer()
	{
		return correctAnswer;
	}

	public void setCorrect(int correctAnswer)
	{
		this.correctAnswer = correctAnswer;
	}

	public int getSelectedAnswer()
	{
		return selectedAnswer;
	}

	public void setSelectedAnswer(int selectedAnswer)
	{
		this.selectedAnswer = selectedAnswer;
	}

	public void setSelectedViewId(int selectedViewId)
	{
		this.selectedViewId = selectedViewId;
	}
}
