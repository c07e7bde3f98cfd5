/*
 * Carries a request to send an exam to classes. It holds the class list as one string and the
 * start time as a long, with getters, setters and a toString.
 */
package com.selrolin.studyeasily.model.commit;

/**
 * describe:
 * 发送考试提交的bean
 */
public class SendExamCommDto {

    /**
     * id : 0
     * classesList : string
     * startTime : 0
     */
//    id	int	考试ID
//    classesList	string	班级列表
//    startTime	long	开始时间
    public int id;
    public String classesList;
    public long startTime;

    public String getClassesList() {
        return classesList;
    }

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setClassesList(String classesList) {
        this.classesList = classesList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // classesList is quoted in the output, and when it is null it prints as 'null'.
        return "SendExamCommDto{" +
                "id=" + id +
                ", classesList='" + classesList + '\'' +
                ", startTime=" + startTime +
                '}';
    }
}
