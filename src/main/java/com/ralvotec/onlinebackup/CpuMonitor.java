/*
 * Estimates this process's CPU use and, when it is above a fixed 0.10 target, sleeps the calling
 * thread to slow its work down. throttle calls measureCpuLoad, which on first use seeds the last
 * sample through initSample. It then divides the CPU time spent since that sample by the elapsed
 * wall time and by the processor count. The sample fields are instance state kept between calls.
 */
package com.ralvotec.onlinebackup;

import java.lang.management.ManagementFactory;
import com.sun.management.OperatingSystemMXBean;

public class CpuMonitor
{  public CpuMonitor()
   {
      cpuCount = ManagementFactory.getOperatingSystemMXBean().getAvailableProcessors();
   }
   public void throttle()
   {  final double load = measureCpuLoad();
      if((load > targetLoad) && (load < 1.0))
      {  try
         { 
            // The sleep grows with the overshoot: a load of 0.25 against the 0.10 target gives
            // round(2.5 * 100) = 250 ms.
            Thread.currentThread().sleep(Math.round((load/targetLoad)*100));
         }
         catch (Exception ex)
         {
            ex.printStackTrace();
         }
      }
      
   }
   
   private double measureCpuLoad()
   {	
      double cpuLoad = 0;
      if(0 == lastSampleTime)
      { initSample();
      }
      // Coarse calculation
      final long sampleTime = System.nanoTime();
      long cpuTime = 0;
      // Process CPU time comes only from the com.sun.management bean; with any other bean cpuTime
      // stays 0 and the load reads as 0.
      if(ManagementFactory.getOperatingSystemMXBean() instanceof OperatingSystemMXBean)
      {
         cpuTime = ((com.sun.management.OperatingSystemMXBean) 
               ManagementFactory.getOperatingSystemMXBean())
               .getProcessCpuTime();
      }
         
      // The sample only advances when CPU time grew; otherwise 0 is returned and the next call
      // measures over the longer interval.
      if((cpuTime - lastCpuTime) > 0)
      {
         // Normalize value against available CPUs
         cpuLoad = (((double)(cpuTime - lastCpuTime)) / (sampleTime - lastSampleTime))
            /cpuCount;
         lastSampleTime = sampleTime;
         lastCpuTime = cpuTime;
      }
      return cpuLoad;
   }
   
   private void initSample()
   {
      lastSampleTime = System.nanoTime();
      if(ManagementFactory.getOperatingSystemMXBean() instanceof OperatingSystemMXBean)
      {
         lastCpuTime = ((com.sun.management.OperatingSystemMXBean) 
               ManagementFactory.getOperatingSystemMXBean())
               .getProcessCpuTime();
      }
   }
   final double targetLoad = 0.10;
   long lastSampleTime;
   long lastCpuTime;
   private int cpuCount;
}
