/*
 * Checks that each call made through h, built by r from a supplier of the service and an executor,
 * runs the service method on the executor's thread. It also checks that the service's return value
 * reaches the given callback, and that both overloads keep their call order.
 */
package com.google.android.gms.g.a;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.c.a.s;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class RequestTest {

    @Test
    public void eachRequestRunsOnTheExecutorAndHandsTheServiceAnswerToItsCallback() throws Exception {
        List<String> threads = new ArrayList<>();
        // Each overload records its thread name and returns its arguments joined, so the answers
        // show which overload ran with which arguments.
        s service = new s() {
            public String a(String name, List list) {
                threads.add(Thread.currentThread().getName());
                return name + list;
            }

            public String a(String first, String second) {
                threads.add(Thread.currentThread().getName());
                return first + "+" + second;
            }
        };
        // A single thread named "executor" runs all tasks in submission order, and its name shows
        // where each service call ran.
        ExecutorService executor = Executors.newSingleThreadExecutor(task -> new Thread(task, "executor"));
        List<String> answers = new ArrayList<>();
        h requests = new r(() -> service, executor);
        requests.a("ids", List.of(1, 2), answers::add);
        requests.a("a", "b", answers::add);
        // Shutting down and waiting lets both queued tasks finish before the lists are read.
        // Waiting for termination also makes the worker thread's writes to the plain lists visible
        // here.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(List.of("ids[1, 2]", "a+b"), answers);
        assertEquals(List.of("executor", "executor"), threads);
    }
}
