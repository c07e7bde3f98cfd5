/*
 * Collects a submission through setters: an int id and a list of entries, each pairing a string id
 * with a string answer. The outer id and the entry ids therefore have different types.
 */
package com.selrolin.studyeasily.model.commit;

import java.util.ArrayList;
import java.util.List;

/** Answers of an online exam: exam id and one entry per topic. */
public class SubmitComitDto {
    public int id;
    public List<ListBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ListBean> getList() {
        // When list is null, getList returns a new empty list each time, so items added to it are
        // lost; call setList first to get a stored list.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        public String id;
        public String answer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
